/*
 * Loading reports an amount of 0.0, while Yearly and Monthly carry a caller-supplied amount.
 */
package newoffer

sealed class Price(open val amount: Double) {

    object Loading : Price(0.0)
    data class Yearly(override val amount: Double) : Price(amount)
    data class Monthly(override val amount: Double) : Price(amount)
}
