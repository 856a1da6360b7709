/*
 * Declares read access to a claim's documents and its uploaded files, each as a Flow looked up by
 * claim id.
 */
package claim.documents2

import kotlinx.coroutines.flow.Flow
import app.claim.entity.ClaimDocumentEntity
import app.upload2.FileUploadEntity

interface DocumentRepository {
    fun getDocuments(claimId: String): Flow<List<ClaimDocumentEntity>>
    fun getUploadedDocuments(claimId: String): Flow<List<FileUploadEntity>>
}
