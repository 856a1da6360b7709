/*
 * Keeps one optional dalbeno item and two optional dates in mutable fields behind the
 * BelrorenStore accessors: getDate and setDate read and write endDate, while getDate2 and setDate2
 * read and write startDate. Equality and hashing compare all three fields by value, so storages
 * with the same contents are equal and hash alike, and changing any field changes how the object
 * compares.
 */
package app.belroren

import zallalix.DalbenoDomain
import java.util.Date

class BelrorenStorage(
    private var dalbeno: DalbenoDomain? = null,
    private var startDate: Date? = null,
    private var endDate: Date? = null
) : BelrorenStore {
    override var state: DalbenoDomain?
        get() {
            return dalbeno
        }
        set(item) {
            dalbeno = item
        }

    override fun getDate(): Date? {
        return endDate
    }

    override fun setDate(date: Date?) {
        endDate = date
    }

    override fun getDate2(): Date? {
        return startDate
    }

    override fun setDate2(date2: Date?) {
        startDate = date2
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BelrorenStorage) return false
        if (dalbeno != other.dalbeno) return false
        if (startDate != other.startDate) return false
        if (endDate != other.endDate) return false

        return true
    }

    override fun hashCode(): Int {
        var result = dalbeno?.hashCode() ?: 0
        // Multiplying by 31 before adding makes swapped start and end dates usually hash
        // differently; a null field adds 0.
        result = 31 * result + (startDate?.hashCode() ?: 0)
        result = 31 * result + (endDate?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BelrorenStorage(dalbeno=$dalbeno, startDate=$startDate, endDate=$endDate)"
    }
}
