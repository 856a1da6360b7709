/*
 * Fetches one contract by id on the provider's coroutine context after refreshing services
 * availability for it, stores a successful non-null result locally and can download its proofs.
 * The remote Result is returned as is, and failures are logged rather than thrown.
 */
package app.contract.usecase

import app.contract18.ContractWithDeclarationAndProofsAndGuarantees
import coroutines.CoroutineContextProvider
import app.factory2.ServicesAvailabilityUseCase
import app.logging.Logger
import app.proof.ContractRemoteDataSource
import kotlinx.coroutines.withContext
import local2.ContractLocalDataSource

class ContractUseCase(
    private val contractLocalDataSource: ContractLocalDataSource,
    private val contractRemoteDataSource: ContractRemoteDataSource,
    private val downloadProofsUseCase: DocumentDownloader = DocumentDownloader(),
    private val coroutineDispatchers: CoroutineContextProvider = CoroutineContextProvider(),
    private val servicesAvailabilityUseCase: ServicesAvailabilityUseCase
) {
    /**
     * Callers must check the Result: a success may carry null, and in that case nothing is stored
     * or downloaded.
     */
    suspend fun fetchContract(contractId: String, downloadProofs: Boolean = false): Result<ContractWithDeclarationAndProofsAndGuarantees?> {
        return withContext(coroutineDispatchers.context) {
            servicesAvailabilityUseCase.refreshForContract(contractId)
            contractRemoteDataSource.fetchContract(contractId).apply {
                onSuccess { contract ->
                    if (contract != null) {
                        // Writes only this contract and passes wipeExistingContracts = false,
                        // unlike the full-list fetch, which passes true.
                        contractLocalDataSource.replaceContracts(contracts = listOf(contract), wipeExistingContracts = false)
                        if (downloadProofs) {
                            // Runs before the Result is returned to the caller.
                            downloadProofsUseCase.downloadDocuments(contractProofs = contract.proofs)
                        }
                    }
                }

                onFailure { Logger.logThrowable(TAG, it) }
            }

        }
    }

    companion object {
        private val TAG = ContractUseCase::class.java.simpleName
    }
}
