/*
 * Triggers service availability fetches, either overall or for a single contract. Each fetch runs
 * on the provider's io context and suspends the caller until the repository call returns.
 */
package app.factory2

import app.repository.ServicesAvailabilityRepository
import coroutines.CoroutineContextProvider
import kotlinx.coroutines.withContext

class ServicesAvailabilityUseCase(
    private val servicesAvailabilityRepository: ServicesAvailabilityRepository,
    private val coroutineContextProvider: CoroutineContextProvider = CoroutineContextProvider()
) {
    suspend fun refresh() {
        withContext(coroutineContextProvider.io) {
            servicesAvailabilityRepository.fetchAvailability()
        }
    }

    /**
     * The contractId is passed to the repository as given, including an empty string.
     */
    suspend fun refreshForContract(contractId: String) {
        withContext(coroutineContextProvider.io) {
            servicesAvailabilityRepository.fetchAvailabilityForContract(contractId)
        }
    }
}
