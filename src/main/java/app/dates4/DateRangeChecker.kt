/*
 * Checks a start date against the context's inclusive minimum and maximum dates.
 */
package app.dates4

import java.util.Date
import belroren.startdate.BelrorenStartDateContext

class DateRangeChecker(
    private val context: BelrorenStartDateContext
) : DateRangeCheck {

    override fun containsDate(startDate: Date?): Boolean {
        if (startDate == null) return false
        // A null bound makes its side false, so both bounds must be set for any date to match.
        return context.minDate?.let { it <= startDate } == true &&
               context.maxDate?.let { it >= startDate } == true
    }
}
