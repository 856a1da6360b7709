/*
 * Holds an optional id and prices; both prices default to 0.0 rather than null, so a default
 * header is free.
 */
package app.offer.driver

data class OfferDrabeBexDetailsPrice(
    val id: String? = null,
    val monthly: Double? = 0.0,
    val yearly: Double? = 0.0,
)
