/*
 * Puts two sources behind DocumentRepository. Claim documents come from the local ClaimDataSource
 * and uploaded files from FileUploadRepository. Both are looked up by the claim id, and their
 * flows are returned unchanged.
 */
package claim.documents2

import kotlinx.coroutines.flow.Flow
import app.claim.entity.ClaimDocumentEntity
import app.claimdata.ClaimDataSource
import app.fileupload.FileUploadRepository
import app.upload2.FileUploadEntity

class DocumentRepositoryImpl (
        private val local: ClaimDataSource,
        private val uploadRepository: FileUploadRepository
) : DocumentRepository {

    override fun getDocuments(claimId: String): Flow<List<ClaimDocumentEntity>> =
            local.observeClaims(claimId)
    /**
     * The claim id is used as the link key for uploads.
     */
    override fun getUploadedDocuments(claimId: String): Flow<List<FileUploadEntity>> =
        uploadRepository.observeByLink(claimId)
}
