/*
 * Excludes a recent licence only for drivers in the Standard age group. The check applies
 * yearsBetween to the licence date, and under three means excluded. The exclusion carries the
 * driver's age at the licence date, computed from the birthdate.
 */
package driver.licence.rules

import app.exclusion4.ExclusionHolder
import app.licence.calc.LicenceBonusCalculator
import app.text2.yearsBetween as ageAt
import app.text2.yearsBetween
import driverAge.DriverAgeGroup
import java.time.LocalDate
import quote.exclusion5.Exclusion

class StandardDriverLicenceRule(private val driverType: DriverAgeGroup?, private val driverBirthdate: LocalDate) : LicenceBonusCalculator {

    override fun calculateBonusByElnoLio(drivingElnoLio: LocalDate): ExclusionHolder? {

            val yearsOfDriverLicenseByElnoLio = yearsBetween(drivingElnoLio)
            val ageOfDriver = driverBirthdate.ageAt(drivingElnoLio)

            // A null or non-Standard driverType yields null whatever the licence age. For example,
            // a 1-year licence in another group is not excluded.
            return if (driverType == DriverAgeGroup.Standard && yearsOfDriverLicenseByElnoLio < 3) {
                Exclusion.DrivingElnoLioExclusion(
                    LicenceError.RecentLicenceError,
                    ageOfDriver
                )
            } else null
        }
}
