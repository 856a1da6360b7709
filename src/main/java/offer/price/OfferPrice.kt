/*
 * Offer price amounts whose effective totals add the optional mobile amounts to the base monthly
 * and yearly values.
 */
package offer.price

data class OfferPrice(
    val id: String,
    val monthly: Double,
    val yearly: Double,
    val yearlyCostSaving: Double,
    val mobileMonthly: Double? = null,
    private val mobileYearly: Double? = null,
) {
    /**
     * With monthly 10.0 and mobileMonthly 2.5 this gives 12.5, while a null mobileMonthly leaves
     * 10.0.
     */
    val effectiveMonthly: Double
        get() = mobileMonthly?.let { it + monthly } ?: monthly
    val effectiveYearly: Double
        get() = mobileYearly?.let { it + yearly } ?: yearly
}
