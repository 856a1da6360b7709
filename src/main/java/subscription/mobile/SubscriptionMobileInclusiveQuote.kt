/*
 * Holds a mobile subscription quote: an optional number, the offer code, the listed product and
 * its prices.
 */
package subscription.mobile

import app.listing.ListingSource.MobileListing
import pricing.ProductPrices
import codes.FieldCode

data class SubscriptionMobileInclusiveQuote(
		val number: String?,
		val offerCode: FieldCode,
		val product: MobileListing,
		val productPrices: ProductPrices
)
