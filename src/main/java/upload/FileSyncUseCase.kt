/*
 * Contract for running one synchronisation pass over queued file uploads.
 */
package upload

interface FileSyncUseCase {
    suspend fun syncFileUploads()
}
