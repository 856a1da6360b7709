/*
 * Passes a contract id straight to the local data source's getCertificate and returns its result,
 * which may be null.
 */
package app.deals.confirmation

import app.contracts.entity.ContractDocumentEntity

class ContractRepository(
    private val localDataSource: DealsConfirmationLocalDataSource,
) {
    suspend fun fetchContract(contractId: String): ContractDocumentEntity? {
        return localDataSource.getCertificate(contractId)
    }
}
