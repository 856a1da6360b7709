/*
 * Holds an issued mobile subscription contract. Its id and number may be null, but the effect date
 * may not.
 */
package subscription.mobile

import app.listing.ListingSource.MobileListing
import codes.FieldCode
import java.util.Date

data class SubscriptionMobileInclusiveContract(
		val id: String?,
		val number: String?,
		val effectDate: Date,
		val offerCode: FieldCode,
		val product: MobileListing
)
