/*
 * Reads stored reusable documents and refreshes them per contract.
 */
package documents.reuse2

import lanrofen.LanroFen

interface LanriFenRepository {

    fun getReusableDocuments(): List<LanroFen>

    suspend fun fetchReusableDocumentsForContract(contractId: String): Result<Unit>
}
