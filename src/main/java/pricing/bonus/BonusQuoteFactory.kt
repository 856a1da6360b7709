/*
 * Computes an ExclusionHolder for a bonus value and may return null.
 */
package pricing.bonus

import app.exclusion4.ExclusionHolder

interface BonusQuoteFactory {
    fun calculateQuote(bonus: Double): ExclusionHolder?
}
