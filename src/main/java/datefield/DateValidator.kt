package datefield

import java.time.LocalDate

/**
 * Validates a date.
 */
interface DateValidator {

    /**
     * Validates that the input date is allowed.
     *
     * @param date The date to validate.
     * @return An indication of valid or error if disallowed.
     */
    fun validate(date: LocalDate): ValidationResult

    /**
     * Sealed, so a when over Valid and Disallowed is exhaustive. The error may be null, so callers
     * need a fallback message.
     */
    sealed class ValidationResult {

        /** Indicates a the date is valid. */
        object Valid : ValidationResult()

        /**
         * Indicates the date is disallowed.
         *
         * @param error A description of the invalid state.
         */
        data class Disallowed(val error: String?) : ValidationResult()
    }
}
