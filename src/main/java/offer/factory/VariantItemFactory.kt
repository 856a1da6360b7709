/*
 * Gives each offer id in offerContext.offers an advantage section with the same three icon and
 * text pairs (autonomy, phone and service), whatever the id. A fresh list is built for every
 * section.
 */
package offer.factory

import app.R
import offer.context.OfferContext
import offers.OfferAdvantage
import offers.OfferAdvantageSection

object VariantItemFactory {

    fun createItems(offerContext: OfferContext): List<OfferAdvantageSection> {
        return offerContext.offers.map { option ->
            OfferAdvantageSection(
                id = option,
                advantages = arrayListOf(
                    OfferAdvantage(R.drawable.ic_autonomy, R.string.offer_option_autonomy),
                    OfferAdvantage(R.drawable.ic_phone, R.string.offer_option_phone),
                    OfferAdvantage(R.drawable.ic_service, R.string.offer_option_service)
                )
            )
        }
    }

}
