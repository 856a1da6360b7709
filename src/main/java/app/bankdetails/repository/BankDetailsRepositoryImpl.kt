/*
 * Implements the repository by pure delegation. Document streams come from the local source and
 * bank details from the remote source, with no caching or merging between the two.
 */
package app.bankdetails.repository

import bank.details.BankDetailsInfo
import app.bankdetails.data.BankDetailsDataSource
import app.bankdetails.local.BankDetailsLocalDataSource
import app.contract8.ContractProofEntity
import kotlinx.coroutines.flow.Flow

class BankDetailsRepositoryImpl (
    private val remoteDataSource: BankDetailsDataSource,
    private val localDataSource: BankDetailsLocalDataSource
) : BankDetailsRepository {

    override fun getDocuments(contractId: String): Flow<List<ContractProofEntity>> {
        return localDataSource.getDocuments(contractId)
    }

    /**
     * Success or failure from the remote source passes through unchanged.
     */
    override suspend fun getBankDetailsInfo(contractId: String): Result<BankDetailsInfo?> {
        return remoteDataSource.getBankDetailsInfo(contractId)
    }

}
