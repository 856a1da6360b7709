/*
 * Contract for putting files into the upload queue or re-queuing them.
 */
package upload

import fr.melrovik.database.business.fileUpload.entity.Link

interface FileUploadQueue {
    fun markPending(id: Long)
    fun enqueueFile(link: Link, path: String, fileName: String, mimeType: String?): Long
}
