/*
 * Supplies a layout resource to BindingLinearLayout and, in setup, writes the title as plain text
 * with no markdown; initViews is empty.
 */
package app.views.text

import android.content.Context
import app.databinding.AbstractTextBinding
import fr.melrovik.app.R
import fr.melrovik.app.base.BindingLinearLayout

class TitleView2(context: Context) : BindingLinearLayout<AbstractTextBinding>(context) {
    override fun initViews() {

    }

    override fun getLayoutResId(): Int {
        return R.layout.view_q_mobile_eligibility_title_view
    }

    fun setup(title: String) {
        layout.text.text = title
    }

}
