/*
 * Implements the contract source by passing each call straight through to a local store: contracts
 * are observed in the contract store, and the success flag comes from the flag source.
 */
package app.contract2

import app.contract18.ContractWithDeclaration
import kotlinx.coroutines.flow.Flow as Flow2
import database.FlagSource
import local2.ContractLocalDataSource

class ContractRepository(
    private val contractLocalDataSource: ContractLocalDataSource,
    private val regularizationSuccessLocalDataSource: FlagSource,
) : ContractDataSource {
    override fun loadContract(contractId: String): Flow2<ContractWithDeclaration?> =
        contractLocalDataSource.observeContract(contractId)

    override fun hasRegularizationSucceeded(): Flow2<Boolean> =
        regularizationSuccessLocalDataSource.observeStatus()
}
