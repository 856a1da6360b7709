/*
 * Declares a StateFlow of reason-choice view state for observers, plus callbacks for failure with
 * a reason, cancel, restore, retry and close.
 */
package app.purchase2

import app.cancellation.CancellationReason
import app.cancellation.CTReasonTypeChoiceViewState as ReasonChoiceViewState
import kotlinx.coroutines.flow.StateFlow

interface PurchaseController {

    fun observeState(): StateFlow<ReasonChoiceViewState>

    fun onFailure(reasonType : CancellationReason)
    fun onCancel()
    fun onRestore()
    fun onRetry()

    fun onClose()


}
