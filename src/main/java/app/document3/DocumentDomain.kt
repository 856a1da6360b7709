/*
 * Pairs a document's display label and URL with its DocumentType.
 */
package app.document3

data class DocumentDomain(
    val label: String,
    val url: String,
    val type: DocumentType
)
