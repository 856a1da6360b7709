/*
 * Declares the date range and appointment context that a calendar needs.
 */
package calendar2

import appointment.context.AppointmentContext
import java.time.LocalDate

interface CalendarDates {
    val startDate: LocalDate
    val nextDay: LocalDate
    val endDate: LocalDate
    val context: AppointmentContext
}
