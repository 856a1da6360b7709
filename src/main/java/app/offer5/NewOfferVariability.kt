/*
 * Variability model for the offer5 flow. getDeductiblesAndCoverages returns a new list with
 * deductibles followed by coverages.
 */
package app.offer5

import app.insurance3.Coverage

data class NewOfferVariability(
    val code: String,
    val insurerName: String?,
    val deductibles: List<Variability>,
    val coverages: List<Variability>,
) {
    fun getDeductiblesAndCoverages() = deductibles + coverages

    /**
     * Both selectedValue, of type Any, and included can be reassigned after creation. Defaults
     * give included = false and no sub-variability.
     */
    data class Variability(
        val type: Coverage,
        var selectedValue: Any,
        var included: Boolean = false,
        val subVariability: Variability? = null,
    )
}
