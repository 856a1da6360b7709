/*
 * Builds an EvdaVo request from the contract type and effective date held by the local repository,
 * sends it through the remote source, and stores the contract that comes back. Observing and
 * reading the date go straight to the local repository.
 */
package app.norravio

import app.contract.ContractRepository
import app.contract18.ContractWithDeclaration
import app.text2.wrapNullAsUnit
import evdavo.EvdaVoDataSource
import kotlinx.coroutines.flow.Flow
import java.time.LocalDate

class EvdaVoRepositoryImpl(
    private val remoteDataSource: EvdaVoDataSource,
    private val localDataSource: ContractRepository
) : EvdaVoRepository {

    override suspend fun requestEvdaVo(contractId: String): Result<Unit> {
        // Both the contract type and the transfer date must be present. If either is missing, the
        // method fails before any remote call is made.
        val reason = localDataSource.getContractType()
        if (reason == null) {
            return Result.failure(Exception("Reason cannot be null"))
        }

        val date = getTransferDate()
        if (date == null) {
            return Result.failure(Exception("Transfer date cannot be null"))
        }

        val result = remoteDataSource.requestEvdaVo(contractId, reason, date)
        if (result.isSuccess) {
            val contract = result.getOrNull()
            // This assumes a successful result never carries a null contract.
            localDataSource.saveContract(contract!!)
        }
        return result.wrapNullAsUnit()
    }

    override fun observeQuotes(contractId: String): Flow<ContractWithDeclaration?> {
        return localDataSource.getContract(contractId)
    }

    override fun getTransferDate(): LocalDate? {
        return localDataSource.getEffectiveDate()
    }
}
