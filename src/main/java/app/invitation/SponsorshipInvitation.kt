/*
 * An entry is either a pending invitation, with a phone number and invitation date, or a completed
 * sponsorship, with a sponsor date.
 */
package app.invitation

sealed class SponsorshipInvitation(open val name: String) {

    data class Invited(
        override val name: String,
        val phoneNumber: String,
        val invitationDate: String,
    ) : SponsorshipInvitation(name)

    data class Sponsored(
        override val name: String,
        val sponsorDate: String,
    ) : SponsorshipInvitation(name)
}
