/*
 * Turns a contract and a variability offer into screen view data in one call with no side effects.
 * The contract only supplies the payment frequency, which picks the monthly or yearly price. All
 * other fields come from the offer, with variabilities filtered and their values reordered by
 * level.
 */
package app.variability2

import app.contract18.ContractWithDeclaration

object VariabilitiesViewDataMapper {

    fun toViewData(
        contractWithDeclaration: ContractWithDeclaration,
        fcVariabilityOffer: FCVariabilityOffer
    ): FCVariabilitiesViewData {
        val contract = contractWithDeclaration.contract
        // The same flag drives both the price chosen below and the isMonthlyPaid field, so they
        // always agree.
        val isMonthlyPaid = contract.isPaidMonthly
        return FCVariabilitiesViewData(
            formulaName = fcVariabilityOffer.formulaName,
            price = if (isMonthlyPaid)
                fcVariabilityOffer.price.monthly
            else
                fcVariabilityOffer.price.yearly,
            isMonthlyPaid = isMonthlyPaid,
            // Only variabilities offering a real choice are shown
            variabilities = fcVariabilityOffer.variabilities
                .filter { it.values.size > 1 }
                .map {
                    FCVariabilityViewData(
                        type = it.type,
                        selectedLevel = it.selectedLevel,
                        values = it.values.sortedWith(LevelOrdinalComparator())
                    )
                },
            isUpsell = fcVariabilityOffer.isUpsell
        )
    }

    /**
     * Sorts by VariabilityLevel declaration order, for example Premium, Reduced becomes Reduced,
     * Premium. The sort is stable, so equal levels keep their offer order.
     */
    private class LevelOrdinalComparator : Comparator<FCVariabilityValue> {
        override fun compare(o1: FCVariabilityValue, o2: FCVariabilityValue): Int =
            compareValues(o1.level.ordinal, o2.level.ordinal)
    }
}
