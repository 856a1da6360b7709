/*
 * Loads a contract's documents from the remote API and turns each returned DTO into a document
 * entity. The request is logged before the call. A failed Result keeps its error and is logged,
 * while a successful one is mapped item by item.
 */
package app.documents6

import api.ContractsApi
import app.contracts.entity.ContractDocumentEntity
import app.document.choice.DocumentTypeMapper
import app.logging.Logger
import fr.melrovik.melrovikApi.frontOffice.models.DocumentForMelrovikDto

class ContractDocumentsRemoteDataSource(private val api: ContractsApi) : ContractDocumentsDataSource {

    override suspend fun fetch(contractId: String): Result<List<ContractDocumentEntity>> {
        ContractDocumentsRemoteDataSource::class.java.canonicalName?.let { tag ->
            Logger.logInfo(tag, "getDocumentsContracts request")
        }
        return api.getDocumentsContracts(contractId)
            .map { result ->
                val documents = mutableListOf<ContractDocumentEntity>()
                result.forEach { doc: DocumentForMelrovikDto ->
                    DocumentTypeMapper.buildDocument(contractId, doc)?.let {
                        documents.add(it)
                    }
                }
                documents
            }
            .onFailure { error ->
                this::class.java.canonicalName?.let { tag ->
                    Logger.logError(tag, "getDocumentsContracts failure ${error.message}", error)
                }
            }
    }
}
