/*
 * Computes a date window from a start date: the earliest date is fourteen days later and the
 * latest is availableDays later.
 */
package belroren.enddate

import app.logging.Logger
import java.util.Calendar
import java.util.Date

class BelrorenDateRange(startDate: Date, availableDays: Int) {

    private object LogTag {
        val tag: String = BelrorenDateRange::class.java.simpleName
    }

    val minDate: Date
    val maxDate: Date
    val extraDays: Int

    init {
        // Get minimum and maximum date
        val minCal = Calendar.getInstance()
        minCal.time = startDate
        minCal.add(Calendar.DAY_OF_MONTH, 14)

        val maxCal = Calendar.getInstance()
        maxCal.time = startDate
        maxCal.add(Calendar.DAY_OF_MONTH, availableDays)

        minDate = minCal.time
        maxDate = maxCal.time
        // For example, availableDays 30 gives 16. Values under 14 give a negative count and a
        // maxDate before minDate.
        extraDays = availableDays - 14

        Logger.logDebug(LogTag.tag, "minDate $minDate")
        Logger.logDebug(LogTag.tag, "maxDate $maxDate")
        Logger.logDebug(LogTag.tag, "availableDays $availableDays")
    }

}
