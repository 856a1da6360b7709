package app.repository

import app.contract.usecase.ContractsUseCase
import local2.ComplianceStatusDataSource

class ContractListRepository(
    private val contractsUseCase: ContractsUseCase,
    private val localDataSource: ComplianceStatusDataSource
) {

    // Call the use case and return its result directly
    suspend fun fetchContracts(): Result<Unit> =
        contractsUseCase.fetchContracts(
            fetchAll = true
        )

    /**
     * These return the local source's properties under other names: labels are missingProofs, tags
     * pendingValidation, statuses awaitingFinalDocuments.
     */
    fun getContracts() = localDataSource.contracts
    fun getLabels() = localDataSource.missingProofs
    fun getTags() = localDataSource.pendingValidation
    fun getStatuses() = localDataSource.awaitingFinalDocuments
}
