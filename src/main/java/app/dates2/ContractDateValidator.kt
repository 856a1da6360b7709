package app.dates2

import java.util.Date
import belroren.enddate.BelrorenDateRange

/**
 * A [DateValidity] that uses the [minDate] and [maxDate] of its context to check if
 * the given [Date] is valid.
 */
class ContractDateValidator(
    private val context: BelrorenDateRange
) : DateValidity {

    /**
     * Validates that the given [endDate] fits inside the range [minDate] and [maxDate].
     *
     * @param endDate the requested end date.
     * @return true if the given [endDate] is included inside the valid range, false otherwise.
     */
    override fun isValidAt(endDate: Date?): Boolean {
        // Early out - if the given endDate is null we just cannot validate the date.
        if (endDate == null) return false

        // Both bounds are inclusive, so an endDate equal to minDate or maxDate is valid.
        val afterMinDate = context.minDate?.let { it <= endDate } ?: false
        // A missing minDate or maxDate makes every endDate invalid rather than leaving that side
        // open.
        val beforeMaxDate = context.maxDate?.let { it >= endDate } ?: false
        return afterMinDate && beforeMaxDate
    }
}
