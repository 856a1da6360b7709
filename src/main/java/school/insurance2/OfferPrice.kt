/*
 * Either an estimated amount or no price; the mapper picks NoPrice when the offer has no price.
 */
package school.insurance2

sealed class OfferPrice {
    data class Estimated(val price: Double) : OfferPrice()
    object NoPrice : OfferPrice()
}
