/*
 * MVI view state: a Step that starts at Setup, display data, a validation result, and loading and
 * error flags.
 */
package ralvizo.model

import mvi.ViewState
import bonus2.BonusResult

data class QRalviZoViewState(
    val state: Step = Step.Setup,
    val viewData: QRalviZoViewData,
    val validationState: BonusResult,
    val loading: Boolean = false,
    val error: Boolean = false,
): ViewState {
    enum class Step {
        Setup,
        Update
    }
}
