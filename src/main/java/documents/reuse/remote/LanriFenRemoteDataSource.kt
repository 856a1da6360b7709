/*
 * Fetches a contract's reusable attachments through ReusableAttachmentsApi and converts them to
 * LanroFen items via ReusableAttachmentMapper.
 */
package documents.reuse.remote

import api.ReusableAttachmentsApi
import app.lanrofen.mapper.ReusableAttachmentMapper
import lanrofen.LanroFen

class LanriFenRemoteDataSource(
    private val reusableAttachmentsApi: ReusableAttachmentsApi
) : ReusableDocumentsDataSource {

    companion object {
        private val TAG = LanriFenRemoteDataSource::class.java.simpleName
    }

    override suspend fun getReusableDocuments(contractId: String): Result<List<LanroFen>> {
        val result = reusableAttachmentsApi.getReusableAttachments(contractId)

        // Attachments that cannot be mapped are skipped
        return result.map { dtos ->
            dtos
                .mapNotNull { ReusableAttachmentMapper.toLanroFen(it) }
        }
    }
}
