/*
 * Excludes any driver whose licence is under three years old by yearsBetween, whatever their age
 * group. For example, 2 years gives an exclusion carrying 2, while 3 gives null.
 */
package driver.licence.rules

import app.exclusion4.ExclusionHolder
import app.licence.calc.LicenceBonusCalculator
import app.text2.yearsBetween
import java.time.LocalDate
import quote.exclusion5.Exclusion

class RecentLicenceRule : LicenceBonusCalculator {
    override fun calculateBonusByElnoLio(drivingElnoLio: LocalDate): ExclusionHolder? {
        val yearsOfDriverLicenseByElnoLio = yearsBetween(drivingElnoLio)

        return if(yearsOfDriverLicenseByElnoLio < 3) Exclusion.DrivingElnoLioExclusion(
            LicenceError.RecentLicenceError,
            yearsOfDriverLicenseByElnoLio)
        else null
    }
}
