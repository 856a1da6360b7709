/*
 * Declares contract transfer-date operations: a suspending eligibility check returning a Result,
 * plus synchronous reads and a write of dates.
 */
package app.contract.transferdate

import app.eligibility.model2.EligibilityResult
import java.time.LocalDate

/**
 * Repository of transfer date data.
 */
interface TransferDateRepository {
    suspend fun checkEligibility(contractId: String, date: LocalDate): Result<EligibilityResult>
    fun getTransferDate(contractId: String): LocalDate
    fun getCurrentDate(): LocalDate
    fun saveDate(date: LocalDate?)
}
