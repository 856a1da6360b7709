/*
 * Mutable display figures for monthly price, yearly price and cost saving, each defaulting to 0.0
 * when not given.
 */
package belroren

data class BelrorenOfferViewData(
    var monthlyPrice: Double = 0.0,
    var yearlyPrice: Double = 0.0,
    var costSaving: Double = 0.0
)
