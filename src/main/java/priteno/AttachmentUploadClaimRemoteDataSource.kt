/*
 * Uploads a claim attachment through the file API. The file is stored under a per-user claim
 * folder, with tags naming the claim and the category. The returned record becomes an UploadedFile
 * whose URL joins the base URL with the record's encrypted field, and upload progress is relayed
 * as a percentage clamped to 0–100.
 */
package priteno

import api.FileProxyApi
import app.repository.UserRepository
import fr.melrovik.melrovikApi.common.ProgressListener
import java.io.File

internal class AttachmentUploadClaimRemoteDataSource(
    private val fileApi: FileProxyApi,
    private var profileRepository: UserRepository,
    private val fileBaseUrl: String,
) : AttachmentUploadClaimRepository {
    override suspend fun uploadClaimFile(
        filePath: String,
        category: String,
        claimId: String,
        onProgress: (Int) -> Unit,
    ): Result<UploadedFile> {
        val userKey = profileRepository.getUserKey()
        val fileName = File(filePath).name
        val destination = "$userKey/claims/$claimId"
        val labels = listOf("claimId:$claimId", "android:5.9.4", "attachment:$category")

        return fileApi.fileControllerCreate(
            name = fileName,
            type = category,
            path = destination,
            file = File(filePath),
            tags = labels,
            uploadListener = ProgressReporter(onProgress),
        ).map { dto ->
            UploadedFile(
                id = dto._id,
                url = "$fileBaseUrl${dto.encrypted}",
            )
        }
    }

    private class ProgressReporter(
        private val onProgress: (Int) -> Unit,
    ) : ProgressListener {
        override fun update(bytesWritten: Long, contentLength: Long) {
            // When the content length is zero or less, the bytes written stand in for it, so
            // progress reads 100. For example, 250 of 1000 bytes gives 25.
            val totalBytes = if (contentLength > 0) contentLength else bytesWritten
            val progress = if (totalBytes > 0) (bytesWritten * 100 / totalBytes).toInt() else 0
            onProgress(progress.coerceIn(0, 100))
        }
    }
}
