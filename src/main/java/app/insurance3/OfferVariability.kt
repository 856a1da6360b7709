/*
 * Holds the deductible and coverage variabilities of one offer code, optionally tied to an insurer
 * name, and converts them into the offer5 NewOfferVariability model. The conversion maps both
 * lists in the same way, one entry at a time, and keeps their order.
 */
package app.insurance3

import app.offer5.NewOfferVariability

data class OfferVariability(
    val code: String,
    val insurerName: String?,
    val deductibles: List<Variability> = listOf(),
    val coverages: List<Variability> = listOf(),
) {
    /**
     * Returns a new list with all deductibles first and then all coverages; duplicates are kept
     * and neither source list is changed.
     */
    fun getDeductiblesAndCoverages() = deductibles + coverages

    // Sub-variabilities keep only their type and selected value
    fun toNewOfferVariability() = NewOfferVariability(
        code = code,
        insurerName = insurerName,
        deductibles = deductibles.map {
            // The top-level included flag is copied over. A nested entry gets included = false
            // from the target's default and loses any deeper subVariability.
            NewOfferVariability.Variability(
                type = it.type,
                selectedValue = it.selectedValue,
                included = it.included,
                subVariability = it.subVariability?.let { sub ->
                    NewOfferVariability.Variability(type = sub.type, selectedValue = sub.selectedValue)
                }
            )
        },
        coverages = coverages.map {
            NewOfferVariability.Variability(
                type = it.type,
                selectedValue = it.selectedValue,
                included = it.included,
                subVariability = it.subVariability?.let { sub ->
                    NewOfferVariability.Variability(type = sub.type, selectedValue = sub.selectedValue)
                }
            )
        }
    )
}
