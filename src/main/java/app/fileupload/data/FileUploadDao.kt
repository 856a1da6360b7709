/*
 * Declares the storage operations for upload records: saving them, optionally returning a Long id,
 * observing records by link id as a Flow, updating state or progress, and querying by a set of
 * states.
 */
package app.fileupload.data

import fr.melrovik.database.business.fileUpload.entity.FileUploadInfo
import kotlinx.coroutines.flow.Flow
import app.upload2.FileUploadEntity
import app.upload2.FileUploadEntity.UploadState
import java.util.Date

interface FileUploadDao {
    fun save(upload: FileUploadEntity)

    fun saveAndGetId(fileUpload: FileUploadEntity): Long

    fun observeByLinkId(linkId: String): Flow<List<FileUploadEntity>>

    fun updateState(id: Long, state: UploadState, updatedTime: Date)

    fun setStateByLinkId(state: UploadState, linkId: String)

    fun updateProgress(id: Long, newPercentage: Int, fileInfo: FileUploadInfo?)

    fun findByStates(vararg states: UploadState): List<FileUploadEntity>
}
