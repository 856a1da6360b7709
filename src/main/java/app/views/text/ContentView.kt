/*
 * Supplies a layout resource to BindingLinearLayout and, in setup, renders the given string as
 * markdown into the bound text view; initViews does nothing.
 */
package app.views.text

import android.content.Context
import app.databinding.TextViewBindingBase
import app.markdown2.markdown
import fr.melrovik.app.R
import fr.melrovik.app.base.BindingLinearLayout

class ContentView(context: Context) : BindingLinearLayout<TextViewBindingBase>(context) {
    override fun initViews() {

    }

    override fun getLayoutResId(): Int {
        return R.layout.view_q_mobile_eligibility_more_detail_view
    }

    fun setup(content: String) {
        layout.textView.markdown(context, content)
    }

}
