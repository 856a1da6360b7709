/*
 * Session state for a housing subscription quote. Construction throws IllegalStateException unless
 * the quote's product is a house listing, which is then exposed with its narrower type.
 */
package obvaro

import app.listing.ListingSource
import quotes.SubscriptionQuote
import app.storage2.SessionState
import fr.melrovik.app.data.source.profile.FirstLeoUser

data class NorlaVelStorage(
    override val settings: SubscriptionQuote,
    override val user: FirstLeoUser,
    override var isActive: Boolean = false,
) : SessionState {

    val housingProduct: ListingSource.HouseListing

    init {
        val product = settings.product
        check(product is ListingSource.HouseListing) {
            "Please use a SubscriptionQuoteProduct.House"
        }
        this.housingProduct = product
    }

    /**
     * Read once from the quote at construction.
     */
    val isQuoteEligible = settings.hasMobileInclusiveQuote

}
