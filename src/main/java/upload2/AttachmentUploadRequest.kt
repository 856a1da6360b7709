/*
 * Holds an upload's guid and url, plus a contentType that may be null.
 */
package upload2

data class AttachmentUploadRequest(
    val guid: String,
    val url: String,
    val contentType: String?
)
