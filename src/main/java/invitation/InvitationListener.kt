/*
 * Callbacks that a member-detail view model fires after loading invitations, sending one or
 * removing a member, with itself as the source.
 */
package invitation

import contract.share.PrivaLinInvitation
import memberdetail.viewmodel.MemberDetailViewModel

/**
 * Listener between the viewModel and the screen
 */
interface InvitationListener {
    fun onInvitationsLoaded(from: MemberDetailViewModel)
    fun onInvitationSent(invitation: PrivaLinInvitation, from: MemberDetailViewModel)
    fun onMemberRemoved(memberId: Long, from: MemberDetailViewModel)
}
