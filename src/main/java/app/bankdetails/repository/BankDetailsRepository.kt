/*
 * Declares the contract for streaming a contract's proof documents and fetching its bank details
 * once.
 */
package app.bankdetails.repository

import bank.details.BankDetailsInfo
import app.contract8.ContractProofEntity
import kotlinx.coroutines.flow.Flow

interface BankDetailsRepository {
    fun getDocuments(contractId: String): Flow<List<ContractProofEntity>>
    suspend fun getBankDetailsInfo(contractId: String): Result<BankDetailsInfo?>
}
