package app.text2

import java.time.LocalDate
import java.time.temporal.ChronoUnit

/**
 * Counts whole years only, e.g. 2000-06-10 to 2024-06-09 gives 23.
 */
fun LocalDate.yearsBetween(
    fromAge: LocalDate? = null,
): Int {
    val now = fromAge ?: LocalDate.now()
    return ChronoUnit.YEARS.between(this, now).toInt()
}
