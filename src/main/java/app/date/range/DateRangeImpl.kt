package app.date.range

import java.time.LocalDate

class DateRangeImpl(
    override val minDate: LocalDate?,
    override val maxDate: LocalDate,
) : DateRange {

    // Both bounds are inclusive; a missing minimum leaves the range open below.
    override fun isWithinRange(acquisitionDate: LocalDate?): Boolean {
        // A missing date is never within range, even when minDate is null.
        if (acquisitionDate == null) return false

        // A local copy lets the nullable property be smart-cast below.
        var minDate = this.minDate
        if (minDate != null) {
            if (!acquisitionDate.isEqual(minDate) && !acquisitionDate.isAfter(minDate)) return false
        }
        return acquisitionDate.isEqual(maxDate) || acquisitionDate.isBefore(maxDate)
    }

}
