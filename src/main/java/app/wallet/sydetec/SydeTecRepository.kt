/*
 * Fills the local store of eligible contract ids once and exposes the local bank detail storages.
 */
package app.wallet.sydetec

import app.bankdetails.local.SydeTecLocalDataSource
import app.bankdetails.remote.SydeTecRemoteDataSource
import featureflags.IbanUpdateFlag

class SydeTecRepository(

    private val localDataSource: SydeTecLocalDataSource,
    private val remoteDataSource: SydeTecRemoteDataSource,
    private val allActiveContracts: Boolean = IbanUpdateFlag.isIbanUpdateEnabled

) {

    fun getStorages(): SydeTecStorages =
        localDataSource.getStorages()

    suspend fun setEligibleContractIdsIfNeeded() {
        // Skips all work when eligible ids are already stored.
        if (localDataSource.hasEligibleContractIds()) return

        // When the flag is on (it defaults to IbanUpdateFlag at construction), all active
        // contracts are saved and the remote call is skipped.
        if (allActiveContracts) {
            val contractIds = localDataSource.getAllActiveContracts()
            localDataSource.saveEligibleContractIds(contractIds)
            return
        }

        // Otherwise, only the candidates returned by the remote filter are saved.
        val candidates = localDataSource.getCandidateContracts()
        val eligibleIds = remoteDataSource.filterContractsWithValidIban(candidates)
        localDataSource.saveEligibleContractIds(eligibleIds)
    }
}
