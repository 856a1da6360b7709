/*
 * Holds the invitations to show; the list is empty by default.
 */
package app.invitation

data class SponsorshipListViewData(val list: List<SponsorshipInvitation> = emptyList())
