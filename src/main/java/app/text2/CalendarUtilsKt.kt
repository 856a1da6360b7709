/*
 * Moves the calendar, in place, to midnight of its current day.
 */
package app.text2

import java.util.Calendar

fun Calendar.resetTimeOfDay() = apply {
	set(Calendar.HOUR_OF_DAY, 0)
	set(Calendar.MINUTE, 0)
	set(Calendar.SECOND, 0)
	set(Calendar.MILLISECOND, 0)
}
