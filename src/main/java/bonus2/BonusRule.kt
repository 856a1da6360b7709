/*
 * Checks a no-claim bonus: success means accepted, and a failure carries the reason.
 */
package bonus2

interface BonusRule {
    fun evaluate(noClaimBonus: Double): Result<Unit>
}
