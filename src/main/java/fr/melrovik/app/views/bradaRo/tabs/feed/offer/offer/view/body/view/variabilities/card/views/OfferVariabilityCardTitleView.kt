/*
 * Draws the header of a variability card: a string resource rendered as markdown next to an
 * optional icon, on a rounded background in the secondary colour. The background is styled once in
 * initViews, and bind can be called again to change the text and icon.
 */
package fr.melrovik.app.views.bradaRo.tabs.feed.offer.offer.view.body.view.variabilities.card.views

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import app.databinding.AbstractImageLinearTextBinding
import fr.melrovik.app.R
import fr.melrovik.app.base.BindingConstraintLayout
import app.markdown.MarkdownToken
import app.markdown2.markdown
import shape.ShapeBuilder

class OfferVariabilityCardTitleView(context: Context, attrs: AttributeSet): BindingConstraintLayout<AbstractImageLinearTextBinding>(context, attrs) {

    //region Private

    private fun setupBackground() {
        layout.container.background = ShapeBuilder()
            .rectangle().solidColor(ContextCompat.getColor(context, R.color.background_secondary))
            .rounded()
            .build()
    }

    //endregion

    //region Public

    fun bind(titleRes: Int, imageRes: Int?) {
        // Normal and strong-emphasis text get the same bold font, primary colour and scale 1, so
        // emphasis markers in the title do not change how it looks.
        layout.valueText.markdown(context, context.getString(titleRes)) {
            setFont(R.font.lato_bold, MarkdownToken.StrongEmphasis)
            setFont(R.font.lato_bold, MarkdownToken.Normal)
            setColor(R.color.primary, MarkdownToken.StrongEmphasis)
            setColor(R.color.primary, MarkdownToken.Normal)
            setScale(1.0f, MarkdownToken.Normal)
            setScale(1.0f, MarkdownToken.StrongEmphasis)
        }
        // A null imageRes clears any previous icon. Otherwise the drawable is loaded through
        // context.getDrawable.
        layout.icon.setImageDrawable(imageRes?.let { context.getDrawable(it) })
    }

    //endregion

    //region BindingConstraintLayout

    override fun getLayoutResId(): Int = R.layout.view_offer_variability_card_title

    override fun initViews() {
        setupBackground()
    }

    //endregion
}
