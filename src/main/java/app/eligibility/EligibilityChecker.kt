/*
 * Decides eligibility from three nullable yes/no answers. It returns null when eligible, and
 * otherwise an exclusion wrapping the single default eligibility error.
 */
package app.eligibility

import app.exclusion4.ExclusionHolder
import insurance.exclusion.ExclusionDetail

class EligibilityChecker() : EligibilityRule {

    // Eligible (no exclusion) only when every answer is explicitly the expected one
    override fun checkEligibility(
        duringLast3YearsTerminatedByAnInsurer: Boolean?,
        duringLast3YearsBeenSentenced: Boolean?,
        committedToDrivingWithCEEquipment: Boolean?
    ): ExclusionHolder? {
        return if (duringLast3YearsTerminatedByAnInsurer == false
            && duringLast3YearsBeenSentenced == false
            && committedToDrivingWithCEEquipment == true
        ) {
            null
        } else {
            // A null answer also lands here, so false, false, null yields this exclusion.
            ExclusionDetail.TeltaVio(EligibilityError.DefaultEligibilityError)
        }
    }

}
