/*
 * Tells whether a document type string names the front or back side of a document.
 */
package ps.upload

enum class DocumentSide(val suffix: String) {

    Front("_FRONT"),
    Back("_BACK");

    companion object {
        fun fromDocumentType(documentType: String): DocumentSide? {
            // Entries are checked in declaration order, so Front wins if both appear. Returns null
            // if neither appears.
            return entries.firstOrNull {
                documentType.contains(it.suffix)
            }
        }
    }
}
