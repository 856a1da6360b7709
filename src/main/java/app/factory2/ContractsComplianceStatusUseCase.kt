/*
 * Refreshes contract compliance status by running the repository fetch on the provider's io
 * context, suspending the caller until the fetch finishes.
 */
package app.factory2

import app.repository.ContractsComplianceStatusRepository
import coroutines.CoroutineContextProvider
import kotlinx.coroutines.withContext

class ContractsComplianceStatusUseCase(
    private val contractsComplianceStatusRepository: ContractsComplianceStatusRepository,
    private val coroutineContextProvider: CoroutineContextProvider = CoroutineContextProvider()
) {
    suspend fun refresh() {
        // Any exception thrown by fetch propagates out of refresh.
        withContext(coroutineContextProvider.io) {
            contractsComplianceStatusRepository.fetch()
        }
    }
}
