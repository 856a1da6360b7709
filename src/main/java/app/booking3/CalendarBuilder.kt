/*
 * Builds the schedule view data for the booking calendar. Each day in BookingDays becomes a day
 * entry, and its slot sections come from SlotGrouper. One day is marked as selected, and the
 * already-booked date-time is passed through as is.
 */
package app.booking3

import app.booking.model.BookingDays
import app.booking.model.ScheduleDayViewData
import app.booking.model.ScheduleViewData
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime

object CalendarBuilder {

    fun buildCalendar(
        bookingDays: BookingDays,
        selectedDate: LocalDate?,
        selectedTime: LocalTime?,
        alreadyBookedDateTime: LocalDateTime?
    ): ScheduleViewData {
        val days = mutableListOf<ScheduleDayViewData>()

        var fromToday = 0

        bookingDays.days.entries.forEach { daySlots ->
            val day = daySlots.key
            // When no date is selected, the first entry is selected, since fromToday is still 0
            // there; which day that is depends on the map's iteration order.
            val isSelected = (selectedDate == day) || (selectedDate == null && fromToday == 0)
            // The selected time goes only to the selected day, so a slot at the same clock time on
            // any other day is not highlighted.
            val selectedTimeIfResult = if (isSelected) selectedTime else null
            val dayViewData = ScheduleDayViewData(
                date = day,
                selected = isSelected,
                sections = SlotGrouper.buildDaySchedule(daySlots.value, selectedTimeIfResult)
            )

            days.add(dayViewData)
            fromToday++
        }

        val visitDateTime = alreadyBookedDateTime
        return ScheduleViewData(
            days,
            visitDateTime
        )
    }
}
