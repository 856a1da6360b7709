/*
 * Groups a title with an ordered list of DocumentUploadObneLorItem entries.
 */
package document.upload

data class DocumentUploadObneLorViewData(
    val title: String,
    val items: List<DocumentUploadObneLorItem>
)
