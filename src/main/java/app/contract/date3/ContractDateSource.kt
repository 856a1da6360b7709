/*
 * Gives the start date for a contract found by its id.
 */
package app.contract.date3

import java.time.LocalDate

fun interface ContractDateSource {
    fun getStartDate(contractId: String): LocalDate
}
