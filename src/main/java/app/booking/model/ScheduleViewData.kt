/*
 * Whole schedule view: its days plus an optional existing booking time, with lookups for the
 * selected day, date and time.
 */
package app.booking.model

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime

data class ScheduleViewData(
    val days: List<ScheduleDayViewData>,
    val alreadyBookedDateTime: LocalDateTime?
) {
    fun getSelectedDate(): LocalDate? {
        return getSelectedDay()?.date
    }

    fun getSelectedTime(): LocalTime? {
        return getSelectedDay()?.sections?.firstAvailableTime
    }

    /**
     * Returns the first day flagged as selected. With none selected, the date and time getters
     * both return null.
     */
    fun getSelectedDay(): ScheduleDayViewData? {
        return days.find { it.selected }
    }

    override fun toString(): String =
        "AScheduleViewData(days=$days, alreadyBookedDateTime=$alreadyBookedDateTime)"
}
