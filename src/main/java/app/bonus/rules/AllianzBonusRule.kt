/*
 * Marks a bonus strictly above 0.9 with a no-claim bonus exclusion under the first rule error. A
 * bonus of exactly 0.9 gives null.
 */
package app.bonus.rules

import app.exclusion4.ExclusionHolder
import pricing.bonus.BonusQuoteFactory
import quote.exclusion5.Exclusion

class AllianzBonusRule : BonusQuoteFactory {
    override fun calculateQuote(bonus: Double): ExclusionHolder? = if (bonus > 0.9)
        Exclusion.NoClaimBonusExclusion(BonusRuleException.FirstRuleException, bonus)
    else
        null
}
