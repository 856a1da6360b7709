/*
 * Wraps a subscription quote and its user as session state, with the paid flag exposed as
 * isActive. Construction fails unless the quote's product is an auto listing. Equality and hashing
 * cover quote, user and the paid flag.
 */
package subscription3

import app.storage2.SessionState
import fr.melrovik.app.data.source.profile.FirstLeoUser
import app.listing.ListingSource.AutoListing as Auto
import quotes.SubscriptionQuote

class SubscriptionState(
    private val quote: SubscriptionQuote,
    override val user: FirstLeoUser,
    private var contractIsPaid: Boolean = false
) : SessionState {

    /**
     * A non-auto or null product throws IllegalStateException during construction.
     */
    private val autoProduct: Auto = quote.product as? Auto
        ?: throw IllegalStateException("Please use a SubscriptionQuoteProduct.Auto")

    /**
     * Read once at construction; isQuoteFlagged returns this stored value.
     */
    private val isFlagged: Boolean = quote.hasMobileInclusiveQuote

    override val settings: SubscriptionQuote
        get() = quote
    /**
     * Setting it changes equals and hashCode.
     */
    override var isActive: Boolean
        get() = contractIsPaid
        set(value) {
            contractIsPaid = value
        }

    fun getAutoProduct(): Auto {
        return autoProduct
    }

    fun isQuoteFlagged(): Boolean {
        return isFlagged
    }

    /**
     * Compares the same three fields that hashCode combines, so equal objects hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubscriptionState) return false
        if (quote != other.quote) return false
        if (user != other.user) return false
        return contractIsPaid == other.contractIsPaid
    }

    /**
     * Combines the fields with the usual multiply-by-31 scheme.
     */
    override fun hashCode(): Int {
        var result = quote.hashCode()
        result = 31 * result + user.hashCode()
        result = 31 * result + contractIsPaid.hashCode()
        return result
    }

    override fun toString(): String {
        return "SubscriptionCarStorage(quote=$quote, user=$user, contractIsPaid=$contractIsPaid)"
    }
}
