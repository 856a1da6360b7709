/*
 * Looks up one fixed contract by id in local storage.
 */
package app.contract12

import app.contract18.ContractWithDeclaration
import local2.ContractLocalDataSource

class LocalContractProvider (
    private val contractId : String?,
    private val contractLocalDataSource: ContractLocalDataSource,
) : ContractProvider {
    override fun getContract(): ContractWithDeclaration? {
        // A null id returns null without querying the data source.
        return contractId?.let { contractLocalDataSource.findContract(it) }
    }
}
