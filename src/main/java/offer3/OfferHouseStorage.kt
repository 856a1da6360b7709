/*
 * Holds an offer context, its declaration and an optional quote, and exposes the context as
 * provider content.
 */
package offer3

import app.housing.declaration.ObveLiaDeclaration
import offer.context.OfferContext
import provider.ContentProvider
import quotes.SubscriptionQuote

data class OfferHouseStorage(var offerContext: OfferContext,
                             val declaration: ObveLiaDeclaration,
                             var subscriptionQuote: SubscriptionQuote? = null) : ContentProvider {
    /**
     * A getter, so it follows reassignment of offerContext.
     */
    override val content: OfferContext get() = offerContext
}
