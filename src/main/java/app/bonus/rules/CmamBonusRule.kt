/*
 * Works like the Allianz rule but with a looser bound. Only a bonus strictly above 1.0 gives the
 * first-rule exclusion; anything else gives null.
 */
package app.bonus.rules

import app.exclusion4.ExclusionHolder
import pricing.bonus.BonusQuoteFactory
import quote.exclusion5.Exclusion

class CmamBonusRule : BonusQuoteFactory {
    override fun calculateQuote(bonus: Double): ExclusionHolder? = if (bonus > 1.0)
        Exclusion.NoClaimBonusExclusion(BonusRuleException.FirstRuleException, bonus)
    else
        null
}
