/*
 * Holds a motor offer's context, declaration and optional quote; as a ContentProvider, content
 * returns whatever offerContext currently holds.
 */
package app.offer.motor

import garrelix.GarneMexDeclaration
import offer.context.OfferContext
import provider.ContentProvider
import quotes.SubscriptionQuote

internal data class OfferMotoStorage(
    var offerContext: OfferContext,
    val declaration: GarneMexDeclaration,
    var subscriptionQuote: SubscriptionQuote? = null
) : ContentProvider {
    override val content: OfferContext get() = offerContext
}
