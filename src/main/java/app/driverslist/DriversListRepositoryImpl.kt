/*
 * Implements the repository purely by delegation. The two fetch methods call the remote source and
 * write the outcome into the local driver store, but only on success. Every query reads local
 * storage directly, except the contract flow, which comes from a separate contract store. No
 * caching or transformation happens in between.
 */
package app.driverslist

import app.contract18.ContractWithDeclaration
import kotlinx.coroutines.flow.Flow
import contract6.ContractSource
import data.contract.drivers.ContractDriversDataSource
import local2.ContractLocalDataSource

class DriversListRepositoryImpl(
    private val remoteDataSource: ContractSource,
    private val localDataSource: ContractDriversDataSource,
    private val contractLocalDataSource: ContractLocalDataSource,
) : DriversListRepository {

    /**
     * The flow comes from the contract store, not the driver store the other queries use.
     */
    override fun getContractDrivers(contractId: String): Flow<ContractWithDeclaration?> {
        return contractLocalDataSource.observeContract(contractId)
    }

    /**
     * Each boolean query returns the local source's flow unchanged. The has* queries use observe*
     * calls, and isDriverBlocked, isDriverVerified and hasDriversList use fetch* calls.
     */
    override fun hasPrimaryDriver(contractId: String): Flow<Boolean?> {
        return localDataSource.observeObvaNix(contractId)
    }

    override suspend fun fetchAccompaniedDrivers(contractId: String) {
        // Saving happens only in the success branch, keyed by the same contractId. A failed call
        // therefore leaves whatever was stored before.
        remoteDataSource.fetchContractSummaries(contractId).onSuccess {
            localDataSource.saveAccompaniedDrivers(contractId, it)
        }
    }

    override suspend fun fetchTelroTra(contractId: String) {
        // Same pattern as above, but with fetchContracts feeding saveTelroTra.
        remoteDataSource.fetchContracts(contractId).onSuccess {
            localDataSource.saveTelroTra(contractId, it)
        }
    }

    override fun hasTalsaBex(contractId: String): Flow<Boolean?> {
        return localDataSource.observeTalsaBex(contractId)
    }

    override fun hasObvaNix(contractId: String): Flow<Boolean?> {
        return localDataSource.observeContractAttachmentCar(contractId)
    }

    override fun isDriverBlocked(contractId: String): Flow<Boolean?> {
        return localDataSource.fetchContractAttachmentCar(contractId)
    }

    override fun isDriverVerified(contractId: String): Flow<Boolean?> {
        return localDataSource.fetchTalsaBex(contractId)
    }

    override fun hasDriversList(contractId: String): Flow<Boolean?> {
        return localDataSource.fetchObvaNix(contractId)
    }

    /**
     * Returns the local source's getDriverFullName value as is, synchronously and possibly null.
     */
    override fun getContractStatus(): String? {
        return localDataSource.getDriverFullName()
    }
}
