/*
 * Wraps epoch milliseconds in a Date through a default-zone Calendar.
 */
package app.text2

import java.util.Calendar
import java.util.Date

fun Long.millisToDate(): Date {
    return Calendar.getInstance()
        .apply { timeInMillis = this@millisToDate }
        .time
}
