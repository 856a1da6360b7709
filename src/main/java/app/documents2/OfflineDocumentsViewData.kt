/*
 * Wraps the ordered list of sections to display. Equality compares the lists element by element,
 * and the default is an empty list.
 */
package app.documents2

class OfflineDocumentsViewData(val dataSource: List<DocumentSection> = ArrayList()) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OfflineDocumentsViewData) return false

        if (dataSource != other.dataSource) return false

        return true
    }

    override fun hashCode(): Int {
        return dataSource.hashCode()
    }

    override fun toString(): String {
        return "OfflineDocumentsViewData(dataSource=$dataSource)"
    }
}
