/*
 * Draws one row of a variability card. The title is rendered as markdown, with a regular font for
 * normal text and bold for strong emphasis, both at scale 1. The value is set as plain text. A
 * rounded separator in the base_quaternary colour is styled once in initViews.
 */
package fr.melrovik.app.views.bradaRo.tabs.feed.offer.offer.view.body.view.variabilities.card.views

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import app.databinding.AbstractPriceRowBinding
import fr.melrovik.app.R
import fr.melrovik.app.base.BindingConstraintLayout
import app.markdown.MarkdownToken
import app.markdown2.markdown
import shape.ShapeBuilder

class OfferVariabilityCardLineView(context: Context, attrs: AttributeSet): BindingConstraintLayout<AbstractPriceRowBinding>(context, attrs) {

    //region Private

    private fun setupBackground() {
        layout.separator.background = ShapeBuilder()
            .rectangle().solidColor(ContextCompat.getColor(context, R.color.base_quaternary))
            .rounded()
            .build()
    }

    //endregion

    //region Public

    fun bind(title: String, value: String) {
        // The title may carry emphasis markup, so in "a **bold** word" only "bold" uses the bold
        // font.
        layout.labelText.markdown(context, title) {
            setFont(R.font.lato_regular, MarkdownToken.Normal)
            setFont(R.font.lato_bold, MarkdownToken.StrongEmphasis)
            setScale(1.0f, MarkdownToken.Normal)
            setScale(1.0f, MarkdownToken.StrongEmphasis)
        }
        // The value is not parsed as markdown, so any markup in it shows as typed.
        layout.valueText.text = value
    }

    //endregion

    //region BindingConstraintLayout

    override fun getLayoutResId(): Int = R.layout.view_offer_variability_card_line

    override fun initViews() {
        setupBackground()
    }
    //endregion

}
