/*
 * Possible outcomes of an ownership-transfer eligibility check: one success and four refusal
 * kinds.
 */
package app.eligibility.model2

enum class EligibilityResult {
    Ok,
    ErrorEligibilityStatusCompliance,
    ErrorEligibilityStatusSolvency,
    ErrorEligibilityStatusClaim,
    ErrorEligibilityStatusProductNotEligible,
}
