/*
 * Supplies a fixed date six months after a reference date, which defaults to today.
 */
package app.contract20

import java.time.LocalDate

internal class ContractValidity(
    referenceDate: LocalDate = LocalDate.now()
) : ContractValidityInfo {

    private val date: LocalDate = referenceDate.plusMonths(6)
    override fun getDate(): LocalDate {
        return date
    }
}
