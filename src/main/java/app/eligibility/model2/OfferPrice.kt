/*
 * An option code paired with its yearly price, which is 0.0 when the server sent none.
 */
package app.eligibility.model2

data class OfferPrice(
    val code: String,
    val yearlyPrice: Double,
)
