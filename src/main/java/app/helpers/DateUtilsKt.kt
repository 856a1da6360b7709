/*
 * Converts java.util.Date values to java.time dates in the device time zone, and formats them for
 * display or as ISO-style strings. Age and month counts all go through toJavaLocalDate, so they
 * compare calendar days and ignore the time of day.
 */
package app.helpers

import app.date.format.createDateFormat
import java.text.DateFormat
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.Date

fun Date.getAge(): Int {
    return getAge(null)
}

/**
 * Counts whole years between the two local dates. A birth date of 2000-05-10 gives 29 on
 * 2030-05-09 and 30 a day later. A date after the end date gives a negative age.
 */
fun Date.getAge(fromDate: Date?): Int {
    val startDate = this.toJavaLocalDate()
    val endDate = fromDate?.toJavaLocalDate() ?: Date().toJavaLocalDate()
    return ChronoUnit.YEARS.between(startDate, endDate).toInt()
}

/**
 * Whole months from date to today, in the device time zone; negative for a date to come.
 */
fun monthsBetween(date: Date): Int =
    ChronoUnit.MONTHS.between(date.toJavaLocalDate(), LocalDate.now()).toInt()

fun Date.formatDate(): String =
    DateFormat.getDateInstance(DateFormat.LONG).format(this)


/**
 * The Z is quoted, so it is printed as a literal letter. The unquoted Z in toIsoOffsetString
 * prints a numeric offset such as +0100.
 */
fun Date.toIsoUtcString(): String =
    "yyyy'-'MM'-'dd'T'HH':'mm':'ss'.'SSS'Z'".createDateFormat().format(this)

fun Date.toIsoOffsetString(): String =
    "yyyy'-'MM'-'dd'T'HH':'mm':'ss'.'SSSZ".createDateFormat().format(this)

fun Date.toJavaLocalDate(): LocalDate = this.toInstant()
    .atZone(ZoneId.systemDefault())
    .toLocalDate()

fun Date.toJavaLocalDateTime(): LocalDateTime =
    this.toInstant()
        .atZone(ZoneId.systemDefault())
        .toLocalDateTime()

/**
 * Counts whole months only, so 2024-01-31 to 2024-02-28 gives 0. With fromDate null, it counts up
 * to today.
 */
fun Date.getMonthsUntilNow(fromDate: Date? = null): Int {
    val start = this.toJavaLocalDate()
    val end = fromDate?.toJavaLocalDate() ?: Date().toJavaLocalDate()
    return ChronoUnit.MONTHS.between(start, end).toInt()
}

fun Date.formatDateMedium(): String {
    return DateFormat.getDateInstance(DateFormat.SHORT).format(this)
}

fun Date.formatTime(): String {
    return "HH'h'mm".createDateFormat().format(this)
}

/**
 * The start of this day in the device time zone, the inverse of toJavaLocalDate.
 */
fun LocalDate.toDate(): Date = Date.from(this.atStartOfDay(ZoneId.systemDefault()).toInstant())
