/*
 * Shows a footer block with a padded, light blue rectangle background and two texts read from
 * string resources. The title and the description are each styled through the markdown helper.
 * BindingLinearLayout calls getLayoutResId for the layout and initViews to set up the views.
 */
package ui.documentfooter

import android.content.Context
import android.util.AttributeSet
import app.databinding.LinearTextPairBinding
import shape.ShapeBuilder
import app.markdown.MarkdownToken
import app.markdown2.MarkdownBuilder
import app.markdown2.markdown
import app.text2.dpToPx
import fr.melrovik.app.R
import fr.melrovik.app.base.BindingLinearLayout

class DocumentFooterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : BindingLinearLayout<LinearTextPairBinding>(context, attrs, defStyle) {

    override fun getLayoutResId(): Int = FooterStyle.layoutRes

    override fun initViews() {
        // Padding is applied through the background shape, using the value from FooterStyle.
        layout.linearLayout.background = ShapeBuilder()
            .rectangle()
            .solidColor(context.getColor(R.color.light_blue))
            .padding(FooterStyle.padding)
            .build()
        layout.titleText.markdown(context, context.getString(R.string.document_footer_title)) {
            applyFooterTitleMarkdown(this)
        }
        layout.subtitleText.markdown(context, context.getString(R.string.document_footer_description)) {
            applyFooterDescriptionMarkdown(this)
        }
    }

    /**
     * Normal and Code tokens get the same 20f size and font, so code spans in the title differ
     * only by their black color.
     */
    private fun applyFooterTitleMarkdown(markdown: MarkdownBuilder) {
        markdown.setColor(R.color.semi_black, MarkdownToken.Normal)
        markdown.setColor(R.color.black, MarkdownToken.Code)
        markdown.setSize(20f, MarkdownToken.Normal)
        markdown.setSize(20f, MarkdownToken.Code)
        markdown.setFont(R.font.vitrine_medium, MarkdownToken.Normal)
        markdown.setFont(R.font.vitrine_medium, MarkdownToken.Code)
    }

    /**
     * Strong emphasis gets the same semi-black as normal text, so only the emphasis styling itself
     * sets it apart.
     */
    private fun applyFooterDescriptionMarkdown(markdown: MarkdownBuilder) {
        markdown.setColor(R.color.semi_black, MarkdownToken.Normal)
        markdown.setColor(R.color.semi_black, MarkdownToken.StrongEmphasis)
    }

    /**
     * Holds the layout id and the padding; the padding is converted from 8 dp to pixels once, when
     * the object is first used.
     */
    private object FooterStyle {
        val layoutRes: Int = R.layout.view_offline_documents_footer
        val padding: Int = 8f.dpToPx()
    }

    companion object {
        private val TAG: String = DocumentFooterView::class.java.simpleName
    }
}
