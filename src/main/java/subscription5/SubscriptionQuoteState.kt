/*
 * Session state around a subscription quote: settings exposes the quote, and isActive reads and
 * writes the contractIsPaid flag.
 */
package subscription5

import app.listing.ListingSource
import app.storage2.SessionState
import fr.melrovik.app.data.source.profile.FirstLeoUser
import quotes.SubscriptionQuote

class SubscriptionQuoteState(
    private val quote: SubscriptionQuote,
    override val user: FirstLeoUser,
    private var contractIsPaid: Boolean = false
): SessionState {
    override val settings: SubscriptionQuote
        get() = quote

    override var isActive: Boolean
        get() = contractIsPaid
        set(value) { contractIsPaid = value }

    /**
     * This is evaluated at construction, so building this state from a quote whose product is not
     * a MotoListing throws IllegalStateException.
     */
    val garneMex: ListingSource.MotoListing =
        settings.product as? ListingSource.MotoListing
            ?: throw IllegalStateException("Please use a SubscriptionQuoteProduct.Moto")
}
