/*
 * Converts between epoch milliseconds and LocalDate or LocalDateTime. Each function reads or
 * writes in the device's default zone, except the Utc variant, which uses UTC midnight.
 */
package app.text2

import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset

fun Long.epochMillisToLocalDate(): LocalDate {
    val instant = Instant.ofEpochMilli(this)
    return instant.atZone(ZoneId.systemDefault()).toLocalDate()
}

fun Long.epochMillisToLocalDateTime(): LocalDateTime {
    val instant = Instant.ofEpochMilli(this)
    return instant.atZone(ZoneId.systemDefault()).toLocalDateTime()
}
fun LocalDate.localDateToEpochMillis(): Long {

    // This is midnight in the device zone, so the same date gives different millis in different
    // zones; where midnight is skipped, the first valid time is used.
    return Instant.from(this.atStartOfDay(ZoneId.systemDefault())).toEpochMilli()
}
fun LocalDateTime.localDateTimeToEpochMillis(): Long {
    return Instant.from(this.atZone(ZoneId.systemDefault())).toEpochMilli()
}

/**
 * The result does not depend on the device, so 1970-01-02 always gives 86400000.
 */
fun LocalDate.localDateToEpochMillisUtc(): Long {
    return Instant.from(this.atStartOfDay().toInstant(ZoneOffset.UTC)).toEpochMilli()
}
