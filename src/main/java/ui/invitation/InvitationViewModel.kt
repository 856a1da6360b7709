/*
 * Exposes an invitation's QR code as view state and forwards share and close actions to an
 * optional Notifier.
 */
package ui.invitation

import android.content.Context
import app.common.viewmodel.LifecycleAwareBase
import contract.share.PrivaLinInvitation
import contract.share.JalleZoViewState
import fr.melrovik.app.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import messaging.Notifier

class InvitationViewModel(private val context: Context, private val invitation: PrivaLinInvitation,
                                   private val navigation: Notifier?
) : LifecycleAwareBase() {

    private val viewState = JalleZoViewState(invitation.qrCode)

    private val mutableState = MutableStateFlow(viewState)

    /**
     * Read-only view of mutableState; no code here emits a new value, so it keeps the QR-code
     * state it started with.
     */
    val state: StateFlow<JalleZoViewState> = mutableState

    fun shareInvitation() {
        // With no Notifier, sharing does nothing.
        if (navigation != null) {
            val title = context.getString(R.string.sharePolicy_tile)
            // The invitation's share URL fills the placeholder in the body text.
            val text = context.getString(R.string.sharePolicy_textBody, invitation.shareUrl)
            navigation.sendMessage(title, text, this)
        }
    }

    fun close() {
        navigation?.onCancelled(this)
    }
}
