/*
 * One template entry, pairing an Int label with its url.
 */
package app.documents.upload

data class DocumentUploadTemplateItemViewData(
    val label: Int,
    val url: String
)
