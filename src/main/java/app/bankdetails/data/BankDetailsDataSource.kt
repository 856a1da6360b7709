/*
 * Contract for fetching one contract's bank details, wrapped in Result.
 */
package app.bankdetails.data

import bank.details.BankDetailsInfo

interface BankDetailsDataSource {
    suspend fun getBankDetailsInfo(contractId: String): Result<BankDetailsInfo>
}
