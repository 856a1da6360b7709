/*
 * Presents a document either by a required URL or by an optional one.
 */
package app.document.choice

sealed class DocumentPresentation() {
    data class OnlineDocument(val documentUrl: String) : DocumentPresentation()

    data class CustomDocumentPresentation(val documentUrl: String?) : DocumentPresentation()
}
