/*
 * Shows an optional drawable and plain, unformatted text from a bound layout, both set by
 * setImageAndContent.
 */
package app.views.text

import android.content.Context
import androidx.annotation.DrawableRes
import app.databinding.TextImageBinding
import fr.melrovik.app.R
import fr.melrovik.app.base.BindingLinearLayout

class ImageTextView(context: Context) : BindingLinearLayout<TextImageBinding>(context) {
    override fun initViews() {

    }

    override fun getLayoutResId(): Int {
        return R.layout.view_q_mobile_eligibility_bubble_view
    }

    fun setImageAndContent(@DrawableRes image: Int?, content: String) {
        // A null image skips the call, so the image view keeps whatever drawable it already had.
        image?.run { layout.image.setImageResource(this) }
        layout.title.text = content
    }

}
