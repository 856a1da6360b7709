/*
 * Defines storage for file upload records. insertEntity returns a Long id, progress and state
 * updates address one row by a Long uploadId, and updateStateByLink and observeByLink address rows
 * by link id.
 */
package app.fileupload

import kotlinx.coroutines.flow.Flow as Flow2
import app.upload2.FileUploadEntity
import fr.melrovik.database.business.fileUpload.entity.FileUploadInfo
import fr.melrovik.database.business.fileUpload.entity.Link

interface FileUploadRepository {
    fun hasContract(contractId: String): Boolean
    fun updateStateByLink(state: FileUploadEntity.UploadState, linkId: String)
    fun updateEntity(entity: FileUploadEntity)
    fun updatePercentage(
        uploadId: Long,
        newPercentage: Int,
        fileInfo: FileUploadInfo?,
    )

    fun insertEntity(link: Link, path: String, fileName: String, mimeType: String?): Long
    fun findByStates(vararg states: FileUploadEntity.UploadState): List<FileUploadEntity>
    fun observeByLink(linkId: String): Flow2<List<FileUploadEntity>>
    fun updateState(uploadId: Long, newState: FileUploadEntity.UploadState)
}
