/*
 * Parses the string against several patterns in strict mode and returns the result of the first
 * pattern that succeeds, or null if none parse.
 */
package vehicle.registration

import app.date.format.createDateFormat
import java.util.Date

fun String.parseWithFormats(formats: List<String>): Date? {
    // Every format is tried even after a match, and each failure is swallowed as null.
    val parsedDates = formats.mapNotNull { format ->
        try {
            format.createDateFormat(strictMode = true).parse(this)
        } catch (e: Exception) {
            null
        }
    }
    return parsedDates.firstOrNull()
}
