/*
 * Exposes a single read-only OfferContext to whoever implements it.
 */
package provider

import offer.context.OfferContext

interface ContentProvider {
    val content: OfferContext
}
