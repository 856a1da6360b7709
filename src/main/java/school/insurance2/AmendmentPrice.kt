/*
 * Yearly and monthly amounts; the mapper keeps only one, chosen by the contract's payment
 * frequency.
 */
package school.insurance2

data class AmendmentPrice(
    val yearly: Double,
    val monthly: Double
)
