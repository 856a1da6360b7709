/*
 * Receives cancellation and message-sending requests, each tagged with the InvitationViewModel
 * they come from.
 */
package messaging

import ui.invitation.InvitationViewModel

interface Notifier {
    fun onCancelled(from: InvitationViewModel)
    fun sendMessage(subject: String, message: String, from: InvitationViewModel)
}
