/*
 * Hands out the local source's flow for one contract id unchanged; emissions are nullable, so
 * collectors must handle an absent contract.
 */
package app.contractdata

import app.contract18.ContractWithDeclaration
import kotlinx.coroutines.flow.Flow as Flow2
import local2.ContractLocalDataSource

class ContractLoader(private val contractLocalDataSource: ContractLocalDataSource) {
    fun loadContract(contractId: String): Flow2<ContractWithDeclaration?> {
        return contractLocalDataSource.observeContract(contractId)
    }

}
