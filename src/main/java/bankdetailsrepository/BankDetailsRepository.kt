package bankdetailsrepository

import app.contract18.ContractWithDeclaration
import app.wallet.bankdetails.BankDetailsDataSource
import app.wallet.bankdetails.model.SydeTecResult
import bankdetailslocal.BankDetailsLocalDataSource

/**
 * Reads the contracts from the database and sends the new bank details to the server.
 */
class BankDetailsRepository(
    private val remoteDataSource: BankDetailsDataSource,
    private val localDataSource: BankDetailsLocalDataSource
) {

    suspend fun getContracts(contractIds: List<String>): List<ContractWithDeclaration> =
        localDataSource.getContracts(contractIds)

    suspend fun updateBankDetails(contractIds: List<String>, owner: String, iban: String): Result<SydeTecResult> =
        remoteDataSource.updateBankDetails(contractIds, owner, iban)
}
