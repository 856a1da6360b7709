/*
 * Renders an additional text as markdown in a single text view and can swap in new text through a
 * flip transition. animateAdditionalText gives ViewTransition.Flip a block that calls
 * refreshContent, which routes to setAdditionalContent. That renders through markdown with
 * styleMarkdown applied.
 */
package fr.melrovik.app.views.bradaRo.tabs.feed.offer.offer.view.body.view.guaranties.view

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import app.animation2.ViewTransition
import app.databinding.SingleTextBinding2
import app.markdown.MarkdownToken
import app.markdown2.MarkdownBuilder
import app.markdown2.markdown
import fr.melrovik.app.R
import fr.melrovik.app.base.BindingLinearLayout

class OfferAdditionalView(context: Context, attrs: AttributeSet) : BindingLinearLayout<SingleTextBinding2>(context, attrs) {

    override fun getLayoutResId(): Int {
        return R.layout.view_offer_additional_view
    }

    override fun initViews() {

    }

    /**
     * The text is set inside the block handed to Flip rather than directly, so when it changes
     * depends on the transition on the binding root, run with a duration value of 125. The
     * Animator is returned so callers can hold or cancel it.
     */
    fun animateAdditionalText(text: String, completion: ((Boolean) -> Unit)?) : Animator {
        return ViewTransition.Flip {
            refreshContent(this, text)
        }.animate(layout.root, 125.toLong(), completion)
    }

    private fun refreshContent(view: OfferAdditionalView, text: String) {
        view.setAdditionalContent(text)
    }

    fun setAdditionalContent(additionalContent: String) {
        layout.textView.markdown(context, additionalContent, this::styleMarkdown)
    }

    /**
     * Only Normal tokens get a font here; no other token kind is styled.
     */
    private fun styleMarkdown(markdown: MarkdownBuilder) {
        markdown.setFont(R.font.open_sans_regular, MarkdownToken.Normal)
    }
}
