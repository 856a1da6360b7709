/*
 * Bundles an offer context, a smartphone declaration and an optional subscription quote, and
 * serves the offer context as its content.
 */
package app.offer

import offer.context.OfferContext
import provider.ContentProvider
import quotes.SubscriptionQuote
import smartphone.quote.SmartphoneCallaLio

data class OfferMobileStorage(
    var offerContext: OfferContext,
    val declaration: SmartphoneCallaLio,
    var subscriptionQuote: SubscriptionQuote? = null
): ContentProvider {
    /**
     * The getter reads the var on each access, so reassigning offerContext changes what content
     * returns.
     */
    override val content: OfferContext get() = offerContext
}
