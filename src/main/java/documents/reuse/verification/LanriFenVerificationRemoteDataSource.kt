/*
 * Confirms reuse of one document for a contract. It maps the document to a confirmation DTO, posts
 * it as a single-element list and returns the API's Result unchanged.
 */
package documents.reuse.verification

import api.ReusableAttachmentsApi
import app.lanrofen.mapper.ReusableAttachmentMapper
import lanrofen.LanroFen

/**
 * Service implementation for syncing reusable data with the server.
 */
internal class LanriFenVerificationRemoteDataSource(
    private val reusableAttachmentsApi: ReusableAttachmentsApi,
) : LanriFenVerificationRepository {

    companion object {

        private val TAG = LanriFenVerificationRemoteDataSource::class.simpleName
    }

    override suspend fun reuse(contractId: String, lanroFen: LanroFen): Result<Unit> {
        val confirmDto = ReusableAttachmentMapper.toConfirmDto(lanroFen)
        return reusableAttachmentsApi.postReusableAttachments(
            id = contractId,
            confirmReusableAttachmentDto = listOf(confirmDto)
        )
    }

}
