package privetec.viewmodel

import app.common.viewmodel.LifecycleAwareBase
import app.offer.viewdata.AMDTOfferViewState
import kotlinx.coroutines.flow.StateFlow

/**
 * The amendment offer screen's view model as the screen and the navigator see it: its state and
 * the user actions.
 */
abstract class PriveTecViewModel2 : LifecycleAwareBase() {
    abstract val state: StateFlow<AMDTOfferViewState>

    abstract fun resetState()
    abstract fun initialize()
    abstract fun onBackPressed()
    abstract fun onRetry()
    abstract fun onNextStep()
    abstract fun onClose()
    abstract fun onSupportRequested()
    abstract fun onDismiss()
    abstract fun onConfirmOffer()
    abstract fun onContractClicked()
}
