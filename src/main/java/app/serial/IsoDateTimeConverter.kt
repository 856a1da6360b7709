/*
 * Converts LocalDateTime to and from ISO local date-time text, which carries no offset or zone.
 */
package app.serial

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class IsoDateTimeConverter {
    fun formatDateTime(value: LocalDateTime): String = value.format(DateTimeFormatter.ISO_LOCAL_DATE_TIME)

    /**
     * Neither method accepts null, and malformed text throws DateTimeParseException.
     */
    fun parseDateTime(value: String): LocalDateTime =
        LocalDateTime.parse(value, DateTimeFormatter.ISO_LOCAL_DATE_TIME)
}
