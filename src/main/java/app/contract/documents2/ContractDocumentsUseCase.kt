/*
 * Forwards a contract id to the documents repository and returns that call's Result unchanged,
 * carrying no value on success.
 */
package app.contract.documents2

import app.documents5.DocumentsRepository

class ContractDocumentsUseCase(
    private val contractDocumentsRepositoryContract: DocumentsRepository,
) {
    suspend fun fetchContractDocuments(
        contractId: String,
    ): Result<Unit> {
        return contractDocumentsRepositoryContract.fetchDocuments(contractId)
    }
}
