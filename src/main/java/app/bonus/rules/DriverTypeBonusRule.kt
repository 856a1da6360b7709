/*
 * A bonus rule keyed on the driver age group. Standard drivers are flagged above 0.9 with the
 * first rule error, and young drivers above 1.0 with the second.
 */
package app.bonus.rules

import app.exclusion4.ExclusionHolder
import driverAge.DriverAgeGroup
import pricing.bonus.BonusQuoteFactory
import quote.exclusion5.Exclusion

class DriverTypeBonusRule(
    private val driverType: DriverAgeGroup
) : BonusQuoteFactory {

    override fun calculateQuote(bonus: Double): ExclusionHolder? {
        // Any other age group gets null whatever its bonus. A young driver with 0.95 also gets
        // null, because that driver's bound is 1.0.
        return if (driverType == DriverAgeGroup.Standard && bonus > 0.9)
            Exclusion.NoClaimBonusExclusion(BonusRuleException.FirstRuleException, bonus)
        else if (driverType == DriverAgeGroup.Young && bonus > 1.0)
            Exclusion.NoClaimBonusExclusion(BonusRuleException.SecondRuleException, bonus)
        else
            null
    }
}
