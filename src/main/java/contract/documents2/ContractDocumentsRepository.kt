/*
 * Declares a suspending save of a contract's documents, keyed by contract id.
 */
package contract.documents2

import app.contracts.entity.ContractDocumentEntity

interface ContractDocumentsRepository {
    suspend fun saveDocuments(contractId: String, documents: List<ContractDocumentEntity>)
}
