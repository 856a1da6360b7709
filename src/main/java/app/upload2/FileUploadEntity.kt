package app.upload2

import fr.melrovik.database.business.fileUpload.entity.FileUploadInfo
import fr.melrovik.database.business.fileUpload.entity.Link
import java.util.Date

/**
 * Données conservées pour l'upload d'un fichier
 * @property path: le fichier sauvegardé au niveau local de l'app
 */
data class FileUploadEntity(
    val id: Long = 0,
    val userKey: String,
    val contractId: String,
    val fileName: String,
    val mimeType: String?,
    val linkId: String,
    val link: Link,
    val path: String,
    val uploadPercentage: Int = 0,
    val createdTime: Date,
    val state: UploadState = UploadState.PENDING,
    val fileInfo: FileUploadInfo? = null,
    val updatedTime: Date? = createdTime
) {

    /**
     * New entities start in PENDING, the default of state. Renaming or reordering constants
     * changes name() and ordinal(), so any stored form changes.
     */
    enum class UploadState {
        PENDING,
        UPLOADING,
        UPLOADED,
        COMPLETED,
        ERROR
    }

}
