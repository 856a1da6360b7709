/*
 * Pairs a DocumentSection with a Long date. Equality and hashing cover both, so one section at two
 * dates gives two distinct values.
 */
package app.documents2

class OfflineDocumentRepresentation(val section: DocumentSection, val date: Long) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OfflineDocumentRepresentation) return false

        if (section != other.section) return false
        if (date != other.date) return false

        return true
    }

    override fun hashCode(): Int {
        var result = section.hashCode()
        // Long.hashCode folds the high and low 32 bits together.
        result = 31 * result + date.hashCode()
        return result
    }

    override fun toString(): String {
        return "OfflineDocumentRepresentation(section=$section, date=$date)"
    }

}
