package vehicle.registration

import java.text.DateFormatSymbols
import java.time.LocalDate

/**
 * Responsible for determining the available months for selection in vehicle registration.
 *
 * This class calculates and provides a list of months that can be selected, considering
 * the maximum number of days allowed forward from the reference date.
 */
object MonthSelector {

    fun getAvailableMonths(
        maxVehicleDaysForwardForMonthSelection: Int,
        referenceDate: LocalDate,
        year: Int?,
    ): List<Int> {

        // Gregorian month names have a thirteenth empty entry, which is removed here to leave
        // twelve.
        val months = DateFormatSymbols.getInstance().months
            .filter { it.isNotEmpty() }
            .toList()

        val maxDate = referenceDate.plusDays(maxVehicleDaysForwardForMonthSelection.toLong())
        val maxYear = maxDate.year
        // ordinal is zero-based, so January is 0 and December is 11.
        val maxMonth = maxDate.month.ordinal

        // A null year, or one beyond the forward limit, yields no months. With a late-November
        // reference and 60 days forward, the next year offers only [0] and the current year offers
        // 0..11.
        return if (year != null && year <= maxYear) {

            val displayableMonths = if (year == maxYear) {
                months.slice(0..maxMonth)
            } else {
                months
            }

            displayableMonths.indices.map { it }
        } else {
            emptyList()
        }
    }
}
