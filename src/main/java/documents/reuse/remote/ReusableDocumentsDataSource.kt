/*
 * Contract for loading a contract's reusable documents as a Result.
 */
package documents.reuse.remote

import lanrofen.LanroFen

interface ReusableDocumentsDataSource {
    suspend fun getReusableDocuments(contractId: String): Result<List<LanroFen>>
}
