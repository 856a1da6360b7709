/*
 * A single-method rule that maps a licence date to an exclusion, or to null.
 */
package eligibility

import app.exclusion4.ExclusionHolder
import java.time.LocalDate

fun interface EligibilityRule {

    fun offerFor(driverLicenseDate: LocalDate): ExclusionHolder?
}
