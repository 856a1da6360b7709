/*
 * Contract for fetching a contract's documents, reporting only success or failure.
 */
package app.documents5

interface DocumentsRepository {

    suspend fun fetchDocuments(contractId: String): Result<Unit>
}
