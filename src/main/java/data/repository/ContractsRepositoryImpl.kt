/*
 * Delegates each stream straight to a local source, contracts to the contract data source and
 * claims to the claims repository, without transforming them.
 */
package data.repository

import app.repository.local.ClaimsRepository
import local2.ContractLocalDataSource

class ContractsRepositoryImpl(
    private val localDataSource: ClaimsRepository,
    private val contractLocalDataSource: ContractLocalDataSource
): ContractsRepository {

    override fun getContracts() = contractLocalDataSource.observeContractUpdates()
    override fun getClaims() = localDataSource.observeClaims()
}
