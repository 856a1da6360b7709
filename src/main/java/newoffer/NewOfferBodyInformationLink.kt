/*
 * Pairs a DocumentType with a document string for an information link.
 */
package newoffer

data class InformationLink(
    val type: DocumentType,
    val document: String,
)
