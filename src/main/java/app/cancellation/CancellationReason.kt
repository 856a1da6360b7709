/*
 * Fixed set of cancellation reasons that CancellationReasonProvider filters per contract type.
 */
package app.cancellation

enum class CancellationReason {
    OwnershipTransfer,
    Relocation,
    PersonalSituationChange,
    CheaperCompetitor,
    Dissatisfaction,
    Other
}
