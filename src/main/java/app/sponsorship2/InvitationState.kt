/*
 * Stages of the sponsorship invitation flow; SponsorshipViewData starts at Idle.
 */
package app.sponsorship2

enum class InvitationState {
    Idle,
    CheckingEligibility,
    DialogActive,
    Ineligible,
}
