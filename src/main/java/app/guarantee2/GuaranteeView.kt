/*
 * Renders a markdown guarantee text beside an icon chosen by whether the guarantee comes in
 * addition. setGuaranteeContent hands both values to showGuarantee, which styles the text view
 * first and then sets the image.
 */
package app.guarantee2

import android.content.Context
import app.databinding.TextImageViewBinding
import app.markdown.MarkdownToken
import app.markdown2.markdown
import fr.melrovik.app.base.BindingLinearLayout
import fr.melrovik.app.R

class GuaranteeView(context: Context) : BindingLinearLayout<TextImageViewBinding>(context) {

    override fun getLayoutResId(): Int = R.layout.view_offer_guarantie_view

    override fun initViews() {
        /* no-op */
    }

    fun setGuaranteeContent(content: String, isInAddition: Boolean) {
        showGuarantee(content, isInAddition)
    }

    private fun showGuarantee(content: String, isInAddition: Boolean) {
        // Normal text gets the 14 sp body size and strong-emphasis spans get 16 sp, both in the
        // same regular font, so the two differ only by size.
        layout.textView.markdown(context, content) {
            setSize(MARKDOWN_BODY_SIZE_SP, MarkdownToken.Normal)
            setSize(16f, MarkdownToken.StrongEmphasis)
            setFont(R.font.source_sans_pro_regular, MarkdownToken.Normal)
            setFont(R.font.source_sans_pro_regular, MarkdownToken.StrongEmphasis)
        }

        val imageId = if (isInAddition) R.drawable.ic_guarantee_in_addition
        else R.drawable.ic_guarantee

        layout.imageView.setImageResource(
            imageId
        )
    }

    private companion object {
        private const val MARKDOWN_BODY_SIZE_SP = 14f
    }
}
