package app.brasator

import adq.offer.BrasaTorViewState
import app.common.viewmodel.LifecycleAwareBase
import kotlinx.coroutines.flow.StateFlow

/**
 * Screen contract for the offer of an added driver: the state to draw, the confirm and quit
 * buttons, the server-error toast and the error dialog's two buttons.
 */
abstract class OfferViewModelBase : LifecycleAwareBase() {
    abstract val state: StateFlow<BrasaTorViewState>

    abstract fun onConfirm()
    abstract fun onPreventQuit()
    abstract fun resetState()
    abstract fun handleError()
    abstract fun onCloseError()
    abstract fun onBack()
}
