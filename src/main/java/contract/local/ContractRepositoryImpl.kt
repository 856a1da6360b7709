package contract.local

import app.contract18.ContractWithDeclaration
import kotlinx.coroutines.flow.Flow
import local2.ContractLocalDataSource

/**
 * Open: the contracts are the local data source's, and subclasses may add to them.
 */
open class ContractRepositoryImpl(private val contractLocalDataSource: ContractLocalDataSource) :
    BaseContractRepository() {
    override fun getContracts(): Flow<List<ContractWithDeclaration>> = contractLocalDataSource.observeContracts()
}
