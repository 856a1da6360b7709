/*
 * Backs nbOfInsurers with a private constructor field that stays null until set, and equality and
 * copy follow that field.
 */
package app.quote.previousinsurercount

data class PreviousInsurerCountStorageImpl(private var nbOfInsurersDuringLastFiveYears: Int? = null) : PreviousInsurerCountStorage {
    override var nbOfInsurers: Int?
        get() = nbOfInsurersDuringLastFiveYears
        set(it) { nbOfInsurersDuringLastFiveYears = it }

    override fun toString(): String =
        "CQRagPreviousInsurerCountStorage(nbOfInsurersDuringLastFiveYears=$nbOfInsurersDuringLastFiveYears)"
}
