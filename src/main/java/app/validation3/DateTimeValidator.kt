/*
 * Decides whether a possibly missing selected date and time are acceptable.
 */
package app.validation3

import java.time.LocalDate
import java.time.LocalTime

interface DateTimeValidator {
    fun isDateTimeAllowed(selectedDate: LocalDate?, selectedTime: LocalTime?): Boolean
}
