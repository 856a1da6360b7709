/*
 * Either under one year, or one year or more with optional YearsClaimsState detail.
 */
package ralvizo.model

import app.bonus.YearsClaimsState

sealed class NoClaimBonusYears {
    object LessThanOneYear : NoClaimBonusYears()
    data class OneYearOrMore(
        val years: YearsClaimsState?,
    ) : NoClaimBonusYears()
}
