/*
 * Session state for a mobile subscription, whose paid flag doubles as the active flag.
 */
package app.subscription.storage

import app.listing.ListingSource
import app.storage2.SessionState
import fr.melrovik.app.data.source.profile.FirstLeoUser
import quotes.SubscriptionQuote

data class SubscriptionMobileStorage(
    override val settings: SubscriptionQuote,
    override val user: FirstLeoUser,
    private var contractIsPaid: Boolean = false
) : SessionState {

    /**
     * Construction throws IllegalStateException unless the quote's product is a mobile listing.
     */
    val mobileProduct = settings.product as? ListingSource.MobileListing
        ?: throw IllegalStateException("Please use a SubscriptionQuoteProduct.Mobile")

    override var isActive: Boolean
        get() = contractIsPaid
        set(value) {
            contractIsPaid = value
        }

}
