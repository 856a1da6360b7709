/*
 * Enumerates the possible outcomes of a claim, including an Unknown entry.
 */
package claim.model

enum class ClaimOutcome {
    CompensationDone,
    DelegatedToInsurer,
    Refused,
    NoFollowUp,
    Duplicate,
    Unknown,
}
