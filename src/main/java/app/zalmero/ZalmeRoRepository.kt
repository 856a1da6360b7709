/*
 * Declares a suspend operation that reuses existing bank details for another contract and reports
 * the outcome as a Result.
 */
package app.zalmero

import bankdetails3.BankDetails

interface ZalmeRoRepository {

    suspend fun reuse(reusableIban: BankDetails, toContractId: String): Result<Unit>
}
