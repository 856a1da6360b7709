/*
 * Models an offer price as a sealed hierarchy of empty, monthly or yearly prices, each carrying an
 * amount and yearly savings.
 */
package newoffer

sealed class OfferPrice(open val amount: Double, open val yearlySavings: Double) {
    /**
     * A single shared instance with zero amount and zero savings.
     */
    object EmptyOfferPrice : OfferPrice(
        amount = 0.0,
        yearlySavings = 0.0,
    )

    data class Monthly(override val amount: Double, override val yearlySavings: Double) : OfferPrice(
        amount,
        yearlySavings,
    )

    data class Yearly(override val amount: Double, override val yearlySavings: Double) : OfferPrice(
        amount,
        yearlySavings,
    )
}
