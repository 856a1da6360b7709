/*
 * Declares storage access for contract documents: blocking saves and lookups across several
 * contracts, Flow streams for one contract that can be narrowed by document type, and suspending
 * fetch and insert calls.
 */
package app.contract.document

import app.contracts.entity.ContractDocumentEntity
import app.contracts.entity.ContractDocumentType
import kotlinx.coroutines.flow.Flow

interface DocumentRepository {


    fun saveDocuments(mDocuments: List<ContractDocumentEntity>)
    fun getDocumentsByContractIds(contractIds: List<String>): List<ContractDocumentEntity>

    fun observeDocuments(contractId: String): Flow<List<ContractDocumentEntity>>
    /**
     * The vararg lets callers pass one, several or no document types.
     */
    fun observeDocumentsByType(contractId: String, vararg documentType: ContractDocumentType): Flow<List<ContractDocumentEntity>>
    suspend fun fetchDocuments(
        contractId: String,
        documentType: Array<ContractDocumentType>
    ): List<ContractDocumentEntity>

    suspend fun insertDocuments(mDocuments: List<ContractDocumentEntity>)
}
