/*
 * Chooses the licence rule for an insurer type. Cmam and Allianz get the recent-licence rule,
 * which ignores driver type and birthdate, while Common gets the standard rule built from both.
 */
package driver.licence.rules

import app.licence.calc.LicenceBonusCalculator
import app.quote.driver.InsurerType
import driverAge.DriverAgeGroup
import java.time.LocalDate

object LicenceRuleFactory {

    fun createRule(driverType: DriverAgeGroup?, driverBirthdate: LocalDate, rules: InsurerType): LicenceBonusCalculator = when(rules) {
        InsurerType.Cmam -> {
            RecentLicenceRule()
        }
        InsurerType.Allianz -> {
            RecentLicenceRule()
        }
        InsurerType.Common -> {
            StandardDriverLicenceRule(driverType, driverBirthdate)
        }
    }
}
