/*
 * Parses ISO-style date-time text into java.util.Date. parseIsoDateTime reads a fixed pattern and
 * throws on failure. parseIsoDateOrNull reads an Instant, logs any failure and returns null.
 */
package app.text2

import app.logging.Logger
import java.text.SimpleDateFormat
import java.time.Instant
import java.util.Date
import java.util.Locale
import java.util.TimeZone

fun String.parseIsoDateTime(
    timeZone: TimeZone? = null
): Date {
    // DateFormat.parse reads from the start and ignores trailing text, so fractional seconds or an
    // offset after the seconds are dropped.
    val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).apply {
        // A null timeZone leaves the formatter's default zone in place.
        this.timeZone = timeZone ?: this.timeZone
    }
    return sdf.parse(this) ?: error("Format should an iso date format")
}
private fun String.parseInstantToDate(): Date {
    try {
        return Date.from(Instant.parse(this))
    } catch (e: Exception) {
        // Every parse failure is rethrown as an IllegalStateException.
        error("Format should an iso date format")
    }
}
    
    fun String.parseIsoDateOrNull(): Date? {
        return try {
            this.parseInstantToDate()
        } catch (e: Exception) {
            Logger.logThrowable("DateParser", e)
            null
        }
    }
