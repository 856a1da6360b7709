/*
 * Checks a date against optional inclusive lower and upper bounds, returning a Disallowed result
 * with the matching message, or Valid.
 */
package datefield

import java.time.LocalDate

internal class DateRangeValidator(
    private val minDate: LocalDate?,
    private val minDateError: String,
    private val maxDate: LocalDate?,
    private val maxDateError: String,
) : DateValidator {
    override fun validate(date: LocalDate): DateValidator.ValidationResult {
        // The lower bound is checked first, so if both bounds fail only minDateError is returned;
        // a date equal to a bound passes.
        if (minDate != null && date.isBefore(minDate)) {
            return DateValidator.ValidationResult.Disallowed(minDateError)
        }
        if (maxDate != null && date.isAfter(maxDate)) {
            return DateValidator.ValidationResult.Disallowed(maxDateError)
        }
        return DateValidator.ValidationResult.Valid
    }
}
