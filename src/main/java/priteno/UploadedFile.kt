/*
 * Holds the identifier and access URL of an uploaded file.
 */
package priteno

data class UploadedFile(
    val id: String,
    val url: String,
)
