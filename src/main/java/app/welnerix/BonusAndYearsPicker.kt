/*
 * Extends SearchNavigator with pickers for a bonus value and a YearsClaimsState, each returning
 * the choice through its completion callback.
 */
package app.welnerix

import app.bonus.YearsClaimsState
import search2.SearchNavigator

interface BonusAndYearsPicker : SearchNavigator {

    fun pickBonus(
        preselectedBonus: Double?,
        completion: (Double) -> Unit,
    )

    fun pickYears(
        preselectedYears: YearsClaimsState?,
        completion: (YearsClaimsState) -> Unit,
        maxYears: Int,
        maxYearsLowered: Int,
    )
}
