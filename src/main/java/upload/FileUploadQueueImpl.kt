/*
 * Writes the upload state to the local repository and then asks the scheduler to run an upload.
 * markPending resets an existing entry to PENDING, and enqueueFile inserts a new entry and returns
 * its id.
 */
package upload

import app.fileupload.FileUploadRepository
import app.upload2.FileUploadEntity.UploadState
import app.upload4.UploadScheduler
import fr.melrovik.database.business.fileUpload.entity.Link

class FileUploadQueueImpl(
    private val localRepository: FileUploadRepository,
    private val fileUploadScheduler: UploadScheduler,
) : FileUploadQueue {
    override fun markPending(id: Long) {
        localRepository.updateState(id, UploadState.PENDING)
        fileUploadScheduler.scheduleUpload()
    }

    override fun enqueueFile(
        link: Link,
        path: String,
        fileName: String,
        mimeType: String?
    ): Long {
        return localRepository.insertEntity(link, path, fileName, mimeType).also {
            fileUploadScheduler.scheduleUpload()
        }
    }
}
