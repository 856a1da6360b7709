/*
 * Declares what a schedule screen needs from its model: an observable schedule result, refresh and
 * teardown, access to the selected date and time, and a callback for a chosen date-time.
 */
package app.schedule.viewmodel

import app.booking.model.ScheduleViewData
import app.core.Result
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import kotlinx.coroutines.flow.StateFlow

interface AppointmentScheduleContract {
    val scheduleViewData: StateFlow<Result<ScheduleViewData>>

    fun refresh(refreshDays: Boolean)

    fun onCleared()

    fun onDateTimeSelected(dateTime: LocalDateTime)

    fun getSelectedDateTime(): LocalDateTime?

    fun setSelectedTime(time: LocalTime)

    fun setSelectedDate(date: LocalDate)
}
