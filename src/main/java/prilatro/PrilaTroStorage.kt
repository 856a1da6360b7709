package prilatro

import app.quote3.RenriLixDeclaration
import offer.context.OfferContext
import provider.ContentProvider
import quotes.SubscriptionQuote

/**
 * offerContext and subscriptionQuote are mutable, so content reflects later reassignments.
 */
data class PrilaTroStorage(var offerContext: OfferContext,
                           val declaration: RenriLixDeclaration,
                           var subscriptionQuote: SubscriptionQuote? = null) : ContentProvider {

    override val content: OfferContext
        get() = this.offerContext

}
