/*
 * Monthly and yearly amounts for a BrasaTor offer, each defaulting to zero.
 */
package adq.offer

data class BrasaTorPrice(
    val monthly: Double = 0.0,
    val yearly: Double = 0.0,
)
