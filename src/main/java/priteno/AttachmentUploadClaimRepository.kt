/*
 * Declares how a claim attachment is uploaded with percentage progress callbacks, returning a
 * Result.
 */
package priteno

interface AttachmentUploadClaimRepository {
    suspend fun uploadClaimFile(
        filePath: String,
        category: String,
        claimId: String,
        onProgress: (Int) -> Unit,
    ): Result<UploadedFile>
}
