/*
 * Identifies one offline document by its local file path and an optional side. Equality covers
 * both.
 */
package app.documents2

import document.DocumentPathHolder
import ps.upload.DocumentSide

class OfflineDocument(val side: DocumentSide?, val path: String) {
    /**
     * Takes the path from the holder's localPath; side is null unless one is passed.
     */
    constructor(readableDocument: DocumentPathHolder, side: DocumentSide? = null) : this(
        side,
        readableDocument.localPath
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OfflineDocument) return false

        if (side != other.side) return false
        if (path != other.path) return false

        return true
    }

    override fun hashCode(): Int {
        // A null side adds 0, so two documents with the same path and no side hash alike.
        var result = side?.hashCode() ?: 0
        result = 31 * result + path.hashCode()
        return result
    }

    override fun toString(): String {
        return "OfflineDocument(side=$side, path=$path)"
    }

}
