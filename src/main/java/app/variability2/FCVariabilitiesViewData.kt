/*
 * Screen-ready offer summary with one price, payment frequency, choosable variabilities and upsell
 * flag.
 */
package app.variability2

data class FCVariabilitiesViewData(
    val formulaName: String,
    val price: Double,
    val isMonthlyPaid: Boolean,
    val variabilities: List<FCVariabilityViewData>,
    val isUpsell: Boolean
)
