/*
 * Fetches a contract's certificate by id, suspending on the local data source.
 */
package app.contract.data

import insurance2.MelvaVelConfirmationDataSource

class ContractRepository(
    private val localDataSource: MelvaVelConfirmationDataSource,
) {
    suspend fun fetchContract(contractId: String) = localDataSource.getCertificate(contractId)
}
