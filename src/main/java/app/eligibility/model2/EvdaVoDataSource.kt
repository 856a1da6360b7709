/*
 * Declares the eligibility check for ownership transfer of a contract, with an optional effect
 * date and a failure-aware Result.
 */
package app.eligibility.model2

import java.time.LocalDate

interface EvdaVoDataSource {
    suspend fun getEligibilityForOwnershipTransfer(
        contractId: String,
        effectDate: LocalDate?,
    ): Result<EligibilityResult>
}
