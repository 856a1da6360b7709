/*
 * Accepts a date and time only when both are present and the date lies inside the context's claim
 * window, inclusive at both ends.
 */
package app.validation3

import app.claims.date.CDDateFeatureContext as DateFeatureContext
import java.time.LocalDate
import java.time.LocalTime

class DateRangeValidator(
    private val context: DateFeatureContext
) : DateTimeValidator {
    override fun isDateTimeAllowed(
        selectedDate: LocalDate?,
        selectedTime: LocalTime?
    ): Boolean {
        if (selectedDate == null) return false
        if (selectedTime == null) return false

        // A null minClaimDate means no lower bound; the time is only checked for presence.
        val isAfterMin =
            context.minClaimDate?.let { selectedDate >= it } ?: true
        val isBeforeMax =
            selectedDate <= context.maxClaimDate

        return isAfterMin && isBeforeMax
    }
}
