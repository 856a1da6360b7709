/*
 * Implements contract lookup by returning the local data source's observable contract flow for the
 * id directly, without transforming it.
 */
package app.contract.data3

import local2.ContractLocalDataSource
import app.contract18.ContractWithDeclaration
import kotlinx.coroutines.flow.Flow as Flow2

class ContractRepositoryImpl(private val contractLocalDataSource: ContractLocalDataSource) : ContractRepository {

    override fun getContract(
        contractId: String
    ): Flow2<ContractWithDeclaration?> {
        return contractLocalDataSource.observeContract(contractId)
    }
}
