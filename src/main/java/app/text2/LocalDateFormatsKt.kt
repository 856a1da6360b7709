/*
 * Formats a LocalDate as text at its midnight, using default-locale month names or an ISO-like
 * pattern.
 */
package app.text2

import java.time.LocalDate
import java.time.format.DateTimeFormatter

fun LocalDate.formatDateLongFrench(): String {
    return this.atStartOfDay().format(DateTimeFormatter.ofPattern("d MMMM yyyy"))
}
fun LocalDate.formatDateAsIsoUtc(): String {
    // The 'Z' is quoted, so 2021-03-05 gives 2021-03-05T00:00:00.000Z.
    return this.atStartOfDay()
        .format(DateTimeFormatter.ofPattern("yyyy'-'MM'-'dd'T'HH':'mm':'ss'.'SSS'Z'"))
}
