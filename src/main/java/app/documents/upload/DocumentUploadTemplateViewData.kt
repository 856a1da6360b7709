/*
 * Content for an upload template. The banner is optional, and the cancel button defaults to shown.
 */
package app.documents.upload

data class DocumentUploadTemplateViewData(
    val title: String,
    val thumbnail: Int,
    val descriptions: List<Int>,
    val items: List<DocumentUploadTemplateItemViewData>,
    val informationBanner: Int? = null,
    val cancelButton: Boolean = true
)
