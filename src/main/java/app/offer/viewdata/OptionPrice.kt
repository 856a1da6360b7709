/*
 * An option's cost as both a yearly and a monthly Double.
 */
package app.offer.viewdata

data class OptionPrice(
    val yearly: Double,
    val monthly: Double
)
