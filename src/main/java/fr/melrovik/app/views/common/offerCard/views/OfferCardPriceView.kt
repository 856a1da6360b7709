/*
 * Shows a priced offer card: an icon, a title and up to two price lines, one monthly and one
 * yearly. bindOfferCard passes the offer's PresentationType to both line binders. Each binder
 * builds a markdown string, renders it through the shared configureMarkdown styling and shows its
 * container. When there is no text it hides the container. When the offer has no PresentationType,
 * both price containers are hidden and only the icon and title are set.
 */
package fr.melrovik.app.views.common.offerCard.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import app.databinding.ImageCardsBinding
import app.text2.formatCurrency
import app.text2.roundToTwoDecimals
import fr.melrovik.app.R
import fr.melrovik.app.base.BindingConstraintLayout
import app.markdown.MarkdownToken
import app.markdown2.MarkdownBuilder
import app.markdown2.bold
import app.markdown2.markdown
import app.offer2.OfferCardData
import app.offer2.OfferCardData.PresentationType

class OfferCardPriceView(context: Context, attrs: AttributeSet) : BindingConstraintLayout<ImageCardsBinding>(context, attrs) {

    private fun formatPrice(price: Double?): String {
        return price?.let { it.roundToTwoDecimals().formatCurrency() }
            ?: context.getString(R.string.item_not_included)
    }

    /**
     * NoPrice always produces the bold free text, so this container is shown. Price and AddPrice
     * produce null when monthly is null, which hides the container. AddPrice differs from Price
     * only by the leading "+", giving for example "+" followed by the bold total and then the
     * monthly suffix.
     */
    private fun bindMonthlyPrice(presentationType: PresentationType, textView: TextView, container: View) {
        val priceText = when (presentationType) {
            PresentationType.NoPrice -> context.getString(R.string.free).bold()

            is PresentationType.Price -> {
                presentationType.monthly?.let {
                    val total = formatPrice(it.toDouble())
                    context.getString(R.string.monthly_price).let { per ->
                        total.bold() + " $per"
                    }
                }
            }

            is PresentationType.AddPrice -> {
                presentationType.monthly?.let {
                    val total = formatPrice(it.toDouble())
                    context.getString(R.string.monthly_price).let { per ->
                        "+" + total.bold() + " $per"
                    }
                }
            }
        }

        // A non-null result is rendered and its container made visible. A null result hides the
        // whole container with GONE, so it takes no layout space.
        priceText?.let {
            renderMarkdown(it, textView)
            container.visibility = View.VISIBLE
        } ?: run { container.visibility = View.GONE }
    }

    private fun renderMarkdown(textMarkdown: String, textView: TextView) = textView.markdown(
        context = context,
        data = textMarkdown,
        configuration = ::configureMarkdown
    )

    /**
     * Bold text keeps full size in the medium-weight font's semibold variant, while the plain
     * suffix text is shrunk to 0.75 scale, so the amount stands out from the "per month" or "per
     * year" wording.
     */
    private fun configureMarkdown(markdownBuilder: MarkdownBuilder) {
        markdownBuilder.setScale(1f, MarkdownToken.StrongEmphasis)
        markdownBuilder.setScale(0.75f, MarkdownToken.Normal)
        markdownBuilder.setFont(R.font.poppins_medium, MarkdownToken.Normal)
        markdownBuilder.setFont(R.font.poppins_semibold, MarkdownToken.StrongEmphasis)
    }

    /**
     * Unlike the monthly line, NoPrice here yields an empty string rather than null. The yearly
     * container therefore stays visible with empty text instead of being hidden.
     */
    private fun bindYearlyPrice(presentationType: PresentationType, textView: TextView, container: View) {
        val priceText = when (presentationType) {
            PresentationType.NoPrice -> ""
            is PresentationType.Price -> {
                presentationType.yearly?.let {
                    val total = formatPrice(it.toDouble())
                    context.getString(R.string.yearly_price).let { per ->
                        total.bold() + " $per"
                    }
                }
            }
            is PresentationType.AddPrice -> {
                presentationType.yearly?.let {
                    val total = formatPrice(it.toDouble())
                    context.getString(R.string.yearly_price).let { per ->
                        "+" + total.bold() + " $per"
                    }
                }
            }
        }

        priceText?.let {
            renderMarkdown(it, textView)
            container.visibility = View.VISIBLE
        } ?: run { container.visibility = View.GONE }
    }

    /**
     * Both binders always run for a non-null presentationType, so each container's visibility is
     * reset on every bind. This matters when the view is rebound with different data.
     */
    fun bindOfferCard(offerCard: OfferCardData) {
        layout.iconImage.setImageResource(offerCard.image)
        layout.secondText.setText(context.getString(offerCard.title))
        offerCard.presentationType?.let { presentationType ->
            // Monthly Section
            bindMonthlyPrice(presentationType, layout.firstText, layout.firstContainer)
            // Yearly Section
            bindYearlyPrice(presentationType, layout.thirdText, layout.thirdContainer)
        } ?: run {
            // Without a presentation type, both price containers are hidden explicitly so that no
            // text from an earlier bind stays visible.
            layout.firstContainer.visibility = View.GONE
            layout.thirdContainer.visibility = View.GONE
        }
    }

    override fun getLayoutResId() = R.layout.view_offer_card_price
    override fun initViews() = Unit
}
