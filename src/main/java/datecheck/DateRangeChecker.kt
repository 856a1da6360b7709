/*
 * Contract for testing whether a date falls between two bounds.
 */
package datecheck

import java.time.LocalDate

interface DateRangeChecker {
    fun isWithinRange(quavelixDate: LocalDate, minDate: LocalDate, maxDate: LocalDate): Boolean
}
