/*
 * Serves driver contract data by delegating both queries to the remote data source and passing
 * each Result through; the count query keeps only the size of the returned list.
 */
package jU

import app.driver.dao.TalsaBexEntity
import contract6.ContractSource as DriversListRemoteDataSourceContract
import local2.ContractLocalDataSource

class CarPriveTecRepository(
    private val contractLocalDataSource: ContractLocalDataSource,
    private val driversListRemoteDataSourceContract: DriversListRemoteDataSourceContract,
) : CarPriveTecRepositoryContract {
    // Failures are passed through unchanged; on success only the list size is kept.
    override suspend fun getAccompaniedDriversCount(contractId: String): Result<Int> {
        return driversListRemoteDataSourceContract.fetchContractSummaries(contractId)
            .map { contractSummaries -> contractSummaries.size }
    }

    /**
     * Returns the remote source's Result unchanged, for success and failure alike.
     */
    override suspend fun getTelroTra(contractId: String): Result<List<TalsaBexEntity>> {
        return driversListRemoteDataSourceContract.fetchContracts(contractId)
    }
}
