/*
 * Fills a bound row with an optional drawable and content rendered as markdown, both set in
 * setImageAndFormattedContent.
 */
package app.views.text

import android.content.Context
import androidx.annotation.DrawableRes
import app.databinding.TextImageRowBindingBase
import app.markdown2.markdown
import fr.melrovik.app.R
import fr.melrovik.app.base.BindingLinearLayout

class LinkTextView(context: Context) : BindingLinearLayout<TextImageRowBindingBase>(context) {
    override fun initViews() {

    }

    override fun getLayoutResId(): Int {
        return R.layout.view_q_mobile_eligibility_line_view
    }

    fun setImageAndFormattedContent(@DrawableRes image: Int?, content: String) {
        // Null leaves the current image untouched; only a non-null resource id replaces it.
        image?.run { layout.image.setImageResource(this) }
        layout.text.markdown(context, content)
    }

}
