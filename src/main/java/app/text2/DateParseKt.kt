/*
 * Turns date text into a LocalDate. parseLocalDateLenient first tries the ISO-style formatters of
 * parseTemporalFlexible, then falls back to day/month/year, and gives null when both fail.
 */
package app.text2

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoField
import java.time.temporal.TemporalAccessor

fun String.parseDayMonthYear(): LocalDate {
    // Anything but dd/MM/yyyy throws DateTimeParseException, while "05/03/2021" gives 5 March
    // 2021.
    return LocalDate.parse(this, DateTimeFormatter.ofPattern("dd/MM/yyyy"))
}
fun String.parseLocalDateLenient(): LocalDate? =
    this.parseIsoLocalDateOrNull() ?: runCatching { parseDayMonthYear() }.getOrNull()
fun String.parseIsoLocalDateOrNull(): LocalDate? {
    val accessor = this.parseTemporalFlexible() ?: return null
    // Text with an offset names an instant, so 2021-03-05T23:30:00-02:00 becomes 6 March on a UTC
    // device.
    return if (accessor.isSupported(ChronoField.OFFSET_SECONDS)) {
        
        Instant.from(accessor).atZone(ZoneId.systemDefault()).toLocalDate()
    } else {
        LocalDate.from(accessor)
    }
}
fun String.parseTemporalFlexible(): TemporalAccessor? {
    val formats = listOf(
        DateTimeFormatter.ISO_DATE_TIME,
        DateTimeFormatter.ISO_OFFSET_DATE_TIME,
        DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ"),
        DateTimeFormatter.ISO_LOCAL_DATE,
    )

    // Formatters are tried in list order and the first successful parse wins; every parse error
    // becomes null, not an exception.
    for (f in formats) {
        val parsed = runCatching { f.parse(this) }.getOrNull()
        if (parsed != null) return parsed
    }
    return null
}
