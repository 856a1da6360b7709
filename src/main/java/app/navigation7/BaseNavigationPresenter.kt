/*
 * Base presenter that exposes a state flow built by subclasses and forwards each navigation action
 * to the amendment listener. It passes itself with each action, so the listener can tell which
 * presenter fired.
 */
package app.navigation7

import app.offer.listener.AmendmentEventListener
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import transferstatus.AMDTTransferStatusVelveNexState as TransferStatusVelveNexState

abstract class BaseNavigationPresenter(private val navigation: AmendmentEventListener) :
    NavigationPresenter {

    /**
     * Calls createState on every invocation and hands the mutable flow back typed as a read-only
     * StateFlow.
     */
    override fun state(): StateFlow<TransferStatusVelveNexState> = createState()

    protected abstract fun createState(): MutableStateFlow<TransferStatusVelveNexState>

    override fun goBack() {
        navigation.onOfferUpdated(this)
    }

    override fun dismiss() {
        navigation.onOfferAccepted(this)
    }

    override fun proceed() {
        navigation.onOfferRejected(this)
    }

    companion object {
        private val TAG = BaseNavigationPresenter::class.java.simpleName
    }

}
