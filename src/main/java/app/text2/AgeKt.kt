package app.text2

import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.Date

/**
 * Counts whole years only, e.g. 2000-06-10 to 2024-06-09 gives 23.
 */
fun LocalDate.yearsBetween(
    fromAge: LocalDate? = null,
): Int {
    val now = fromAge ?: LocalDate.now()
    return ChronoUnit.YEARS.between(this, now).toInt()
}

/**
 * Whole years from [from] to [to], today when [to] is left out.
 */
@JvmName("yearsBetweenDates")
fun yearsBetween(from: LocalDate, to: LocalDate = LocalDate.now()): Int = from.yearsBetween(to)

/**
 * Whole years between two instants, read as dates in the device's time zone.
 */
fun Date.yearsBetween(fromAge: Date? = null): Int =
    toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
        .yearsBetween(fromAge?.toInstant()?.atZone(ZoneId.systemDefault())?.toLocalDate())
