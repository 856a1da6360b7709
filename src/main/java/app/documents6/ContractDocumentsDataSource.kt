/*
 * Contract for loading a contract's document entities, wrapped in a Result.
 */
package app.documents6

import app.contracts.entity.ContractDocumentEntity

interface ContractDocumentsDataSource {
    suspend fun fetch(contractId: String): Result<List<ContractDocumentEntity>>
}
