/*
 * Presenter contract that pairs an observable transfer-status state with back, dismiss and proceed
 * actions.
 */
package app.navigation7

import kotlinx.coroutines.flow.StateFlow
import transferstatus.AMDTTransferStatusVelveNexState as TransferStatusVelveNexState

interface NavigationPresenter {
    fun state(): StateFlow<TransferStatusVelveNexState>
    fun goBack()
    fun dismiss()
    fun proceed()
}
