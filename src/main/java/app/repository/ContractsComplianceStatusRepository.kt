/*
 * Fetches all compliance statuses remotely and stores them locally. Callers observe the stored
 * statuses for one contract or for all contracts.
 */
package app.repository

import app.proof.ContractsComplianceStatusRemoteDataSource
import local2.ContractsComplianceStatusLocalDataSource
import app.text2.wrapNullAsUnit as toUnitResult

class ContractsComplianceStatusRepository(
    private val local: ContractsComplianceStatusLocalDataSource,
    private val remote: ContractsComplianceStatusRemoteDataSource
) {

    /**
     * The local update runs only on a remote success, and the result is narrowed to Result<Unit>.
     */
    suspend fun fetch(): Result<Unit> =
        remote.getAllStatuses().onSuccess { local.updateAll(it) }.toUnitResult()


    fun getContract(contractId: String) = local.observeByContractId(contractId)

    fun getContractList() = local.observeAll()


}
