/*
 * Derives a selectable start-date window from a reference date. The reference is copied into a
 * Calendar and passed to resetTimeOfDay, and the bounds are set one and ninety days later.
 */
package belroren.startdate

import app.logging.Logger
import app.text2.resetTimeOfDay

import java.util.Calendar
import java.util.Date

class BelrorenStartDateContext(
    private val referenceDate: Date = Date(),
) {
    val minDate: Date
    val maxDate: Date

    /**
     * Bounds are computed once, at construction. Each bound uses its own Calendar, so adding days
     * to one cannot shift the other; a reference on day D yields minDate D+1 and maxDate D+90.
     */
    init {
        val referenceDateCalendar = Calendar.getInstance()
        referenceDateCalendar.time = referenceDate
        referenceDateCalendar.resetTimeOfDay()
        val minDateCalendar = Calendar.getInstance()
        minDateCalendar.time = referenceDateCalendar.time
        minDateCalendar.add(Calendar.DAY_OF_MONTH, 1)
        val maxDateCalendar = Calendar.getInstance()
        maxDateCalendar.time = referenceDateCalendar.time
        maxDateCalendar.add(Calendar.DAY_OF_MONTH, 90)
        minDate = minDateCalendar.time
        maxDate = maxDateCalendar.time
        Logger.logDebug(Tag.tag, "minDate $minDate")
        Logger.logDebug(Tag.tag, "maxDate $maxDate")
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is BelrorenStartDateContext) {
            return false
        }
        // Only referenceDate is compared, since minDate and maxDate are derived from it.
        return referenceDate == other.referenceDate
    }

    override fun hashCode(): Int {
        return referenceDate.hashCode()
    }

    override fun toString(): String {
        return "BelrorenStartDateContext(referenceDate=$referenceDate)"
    }

    private object Tag {
        val tag = BelrorenStartDateContext::class.java.simpleName
    }
}
