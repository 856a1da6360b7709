/*
 * Converts a LocalDate to its start of day. One form is a zone-free date-time at midnight in
 * Paris; the other is a java.util.Date at midnight in the device's zone, which the formatting
 * helpers pass to the Date formatters.
 */
package app.helpers

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Date

fun LocalDate.toParisLocalDateTime(): LocalDateTime =
        this.atStartOfDay(ZoneId.of("Europe/Paris")).toLocalDateTime()

val LocalDate.date: Date
    get() = Date.from(this.atStartOfDay().atZone(ZoneId.systemDefault()).toInstant())

fun LocalDate.formatDate(): String =
    date.formatDate()

fun LocalDate.formatDateCompact(): String =
    date.formatDateMedium()
