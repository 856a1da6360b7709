/*
 * Serializable record of a stored file's id, url, category and name; contentType and createAt
 * default to null when absent.
 */
package fr.melrovik.database.business.fileUpload.entity

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class FileUploadInfo(
    val id: String,
    val url: String,
    val contentType: String? = null,
    val category: String,
    val name: String,
    val createAt: Long? = null,
)
