/*
 * Parses ISO timestamps into device-zone LocalDateTime values and formats LocalDateTime values as
 * display or ISO text. The display patterns take month and day names from the default locale. The
 * two ISO formatters pair with the parser: formatIsoDateTimeWithZone writes a numeric offset that
 * the first parse attempt reads, and formatIsoDateTimeUtc writes UTC time with a literal Z that
 * the second attempt reads.
 */
package app.text2

import app.logging.Logger
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

fun String.parseIsoDateTimeOrNull(): LocalDateTime? {
    return try {
        // This branch converts the given offset to device-zone time.
        OffsetDateTime.parse(this, DateTimeFormatter.ofPattern("yyyy'-'MM'-'dd'T'HH':'mm':'ss'.'SSSZ"))
            .atZoneSameInstant(ZoneId.systemDefault())
            .toLocalDateTime()
    } catch (e: Exception) {
        try {
            // This branch is reached when the text ends in a literal Z rather than a numeric
            // offset, and the time is taken as UTC, so 2021-03-05T10:00:00.000Z gives 11:00 on a
            // UTC+1 device.
            LocalDateTime.parse(this, DateTimeFormatter.ofPattern("yyyy'-'MM'-'dd'T'HH':'mm':'ss'.'SSS'Z'"))
                .atZone(ZoneOffset.UTC.normalized())
                .toOffsetDateTime()
                .atZoneSameInstant(ZoneId.systemDefault())
                .toLocalDateTime()

        } catch (e: Exception) {
            // Only the second failure is logged, and it means the text matched neither pattern.
            Logger.logThrowable("dateTimeFromIso8601OrNull", e)
            null
        }
    }
}


fun LocalDateTime.formatDayMonth(): String {
    return this.format(DateTimeFormatter.ofPattern("d MMM"))
}
fun LocalDateTime.formatDateLong(): String {
    return this.format(DateTimeFormatter.ofPattern("d MMMM yyyy, HH:mm"))
}
    fun LocalDateTime.formatDateTimeFrench(): String {
        // For example, 14:05 on 5 March 2021 gives "5 mars 2021, 14h05" in a French locale.
        return this.format(DateTimeFormatter.ofPattern("d MMMM yyyy, HH'h'mm"))
    }
fun LocalDateTime.formatDayOfWeekDateTime(): String {
    return this.format(DateTimeFormatter.ofPattern("EEEE d MMMM yyyy, HH:mm"))
}
fun LocalDateTime.formatDayOfWeekCapitalized(): String {
    // Only the first character is raised, so "vendredi 5 mars 2021, 14:05" becomes "Vendredi 5
    // mars 2021, 14:05".
    val capitalized = this.formatDayOfWeekDateTime().replaceFirstChar {
        it.uppercaseChar()
    }
    return capitalized
}
fun LocalDateTime.formatDayOfWeekDayMonth(): String {
    return this.format(DateTimeFormatter.ofPattern("EEEE d MMMM"))
}

fun LocalDateTime.formatTimeFrench(): String {
    // The quoted separator makes h a literal, so 09:30 gives "09h30".
    return this.toLocalTime().formatTime("'h'")
}

fun LocalTime.formatTime(separator: String = ":"): String {
    return this.format(DateTimeFormatter.ofPattern("HH${separator}mm"))
}

fun LocalDateTime.formatIsoDateTimeWithZone(): String {
    // Z prints the device zone's offset as +HHMM, for example +0100.
    return ZonedDateTime.of(this, ZoneId.systemDefault())
        .format(DateTimeFormatter.ofPattern("yyyy'-'MM'-'dd'T'HH':'mm':'ss'.'SSSZ"))
    
}
    
fun LocalDateTime.formatIsoDateTimeUtc(): String {
    // The time is moved to UTC first, so 11:00 on a UTC+1 device prints as 10:00:00.000Z.
    return ZonedDateTime.of(this, ZoneId.systemDefault())
        .withZoneSameInstant(ZoneOffset.UTC)
        .format(DateTimeFormatter.ofPattern("yyyy'-'MM'-'dd'T'HH':'mm':'ss'.'SSS'Z'"))
    
}
