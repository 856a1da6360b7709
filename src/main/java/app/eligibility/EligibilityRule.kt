/*
 * Single-method contract mapping three nullable answers to an exclusion, or null when none
 * applies.
 */
package app.eligibility

import app.exclusion4.ExclusionHolder

fun interface EligibilityRule {

    fun checkEligibility(
        duringLast3YearsTerminatedByAnInsurer: Boolean?,
        duringLast3YearsBeenSentenced: Boolean?,
        committedToDrivingWithCEEquipment: Boolean?
    ): ExclusionHolder?

}
