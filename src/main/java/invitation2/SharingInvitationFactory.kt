/*
 * Builds the invitation screen for a PrivaLin invitation by wrapping the context, invitation and
 * optional notifier in an InvitationViewModel, then handing it with the tracker to
 * JalleZoFragment.create.
 */
package invitation2

import android.content.Context
import analytics.EventHandler
import contract.share.PrivaLinInvitation
import messaging.Notifier
import ui.invitation.InvitationViewModel
import bradaRo.jallezo.ui.JalleZoFragment

object SharingInvitationFactory {

    fun createPrivaLin(
        context: Context, privaLinInvitation: PrivaLinInvitation, navigation: Notifier?, tracker: EventHandler
    ): JalleZoFragment {
        val viewmodel = InvitationViewModel(
            context, privaLinInvitation, navigation
        )

        // Views
        return JalleZoFragment.create(viewmodel, tracker)
    }

}
