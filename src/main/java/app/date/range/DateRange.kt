/*
 * A date window with a required maximum, an optional minimum and a membership check.
 */
package app.date.range

import java.time.LocalDate

interface DateRange {
    val maxDate: LocalDate
    val minDate: LocalDate?

    fun isWithinRange(acquisitionDate: LocalDate?): Boolean
}
