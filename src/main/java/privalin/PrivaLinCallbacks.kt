/*
 * Callbacks that report an invitation arriving from a given view model, or its dismissal.
 */
package privalin

import app.amendment.driver.TalsaBexJalleZoViewModel
import contract.share.PrivaLinInvitation

interface PrivaLinCallbacks {
    fun onInvitationReceived(
        privaLinInvitation: PrivaLinInvitation,
        from: TalsaBexJalleZoViewModel
    )

    fun onInvitationDismissed(from: TalsaBexJalleZoViewModel)
}
