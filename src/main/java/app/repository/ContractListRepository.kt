/*
 * Passes a contract fetch through to the use case and exposes four reads from the compliance
 * status data source.
 */
package app.repository

import app.contract.usecase.ContractsUseCase
import local2.ComplianceStatusDataSource

class ContractListRepository(
    private val contractsUseCase: ContractsUseCase,
    private val localDataSource: ComplianceStatusDataSource
) {

    // Call the use case and return its result directly
    suspend fun fetchContracts(): Result<Unit> =
        contractsUseCase.fetchContracts()

    fun getContracts() = localDataSource.getContracts()
    /**
     * getLabels, getTags and getStatuses return missing proofs, pending validations and contracts
     * awaiting final documents, respectively.
     */
    fun getLabels() = localDataSource.getMissingProofs()
    fun getTags() = localDataSource.getPendingValidation()
    fun getStatuses() = localDataSource.getAwaitingFinalDocuments()
}
