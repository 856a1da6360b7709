/*
 * Chooses the bonus rule for an insurer type. Only the common insurer's rule uses the driver age
 * group.
 */
package app.bonus.rules

import driverAge.DriverAgeGroup
import pricing.bonus.BonusQuoteFactory
import app.quote.driver.InsurerType

object BonusRuleFactory {

    fun createRule(
        driverType: DriverAgeGroup,
        rules: InsurerType
    ): BonusQuoteFactory {
        // The when has no else branch, so each new InsurerType value needs its own branch here.
        return when (rules) {
            InsurerType.Common -> DriverTypeBonusRule(driverType)
            InsurerType.Allianz -> AllianzBonusRule()
            InsurerType.Cmam -> CmamBonusRule()
        }
    }
}
