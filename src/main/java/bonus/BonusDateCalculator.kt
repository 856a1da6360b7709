package bonus

import java.time.LocalDate

/**
 * Calculates dates relative to a reference date.
 *
 * @property referenceDate A reference date from which all the other dates are calculated.
 *
 */
class BonusDateCalculator(private val referenceDate: LocalDate = LocalDate.now()) {

    /**
     * Expiry is 90 days after the reference date.
     */
    fun getExpiryDate(): LocalDate = referenceDate.plusDays(90)

    /**
     * The month is zero-based: 0 becomes January and 11 becomes December. A month of 12 or more
     * makes LocalDate.of throw.
     */
    fun computeRegistrationDate(registrationYear: Int?, registrationMonth: Int?): LocalDate? {
        return when {
            registrationYear != null && registrationMonth != null ->
                LocalDate.of(registrationYear, registrationMonth.inc(), 1)
            // A year without a month takes the reference date's month, day 1. A month without a
            // year gives null.
            registrationYear != null && registrationMonth == null ->
                LocalDate.of(registrationYear, referenceDate.month, /* dayOfMonth */ 1)
            else -> /* No date, just continue */ null
        }
    }
}
