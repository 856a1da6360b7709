/*
 * Pairs a monthly and a yearly amount; neither is computed from the other here.
 */
package app.driver.dao

data class TalsaBexPrice(
		val monthlyPrice: Double,
		val yearlyPrice: Double)
