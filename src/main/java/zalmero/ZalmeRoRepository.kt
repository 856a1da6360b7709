/*
 * Declares synchronous access to cached bank details and a suspending remote fetch.
 */
package zalmero

import bankdetails3.BankDetails

interface ZalmeRoRepository {
    fun getBankDetails(): List<BankDetails>

    suspend fun fetchAllBankDetails(): Result<List<BankDetails>>
}
