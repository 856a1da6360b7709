/*
 * Fetches service availability from the remote source and writes it into the local source, which
 * callers observe; the local write runs only when the remote Result succeeds, so a failed fetch
 * leaves the observed data unchanged.
 */
package app.repository

import app.proof.ServicesAvailabilityRemoteDataSource
import app.text2.wrapNullAsUnit
import local2.ServicesAvailabilityLocalDataSource

class ServicesAvailabilityRepository(
    local: ServicesAvailabilityLocalDataSource,
    remote: ServicesAvailabilityRemoteDataSource
) {
    private val localDataSource = local
    private val remoteDataSource = remote

    suspend fun fetchAvailability(): Result<Unit> {
        return remoteDataSource.getAllServices().onSuccess { services ->
            localDataSource.updateAll(services)
        }.wrapNullAsUnit()
    }

    /**
     * Same flow scoped to one contract id, which is passed to both the remote call and the local
     * update.
     */
    suspend fun fetchAvailabilityForContract(contractId: String): Result<Unit> {
        return remoteDataSource.getServicesForContract(contractId).onSuccess { services ->
            localDataSource.updateForContractId(contractId, services)
        }.wrapNullAsUnit()
    }

    fun observeServices() = localDataSource.observeAll()

    fun observeServicesForContract(contractId: String) = localDataSource.observeByContractId(contractId)
}
