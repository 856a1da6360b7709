/*
 * Sponsorship screen state; both counts default to zero and the invitation starts Idle.
 */
package app.sponsorship2

data class SponsorshipViewData(
    val sponsorshipAmount: Int,
    val sponsorshipDescription: String,
    val invitedCount: Int = 0,
    val sponsoredCount: Int = 0,
    val invitationState: InvitationState = InvitationState.Idle,
)
