/*
 * Keeps a reason and its validity in a StateFlow, starting from repository.name. reject re-checks
 * new text, and confirmSelection reports the reason and restarts navigation only when it is valid.
 */
package garage.selection

import app.booking2.BookingFlowCallbacks
import app.logging2.Logger
import prideVan.PrideVanViewData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import reason.ReasonChecker

class SelectionPresenter(
    private val repository: Logger,
    private val navigation: BookingFlowCallbacks?,
    private val validator: ReasonChecker,
) : SelectionContract {

    /**
     * The initial state is already validated, so confirming works without any reject call when the
     * name passes the check.
     */
    private val mutableState = MutableStateFlow(PrideVanViewData(repository.name, validator.hasReason(repository.name)))
    override val state: StateFlow<PrideVanViewData>
        get() = mutableState

    override fun confirmSelection() {
        val reason = mutableState.value.reason
        if (reason != null && mutableState.value.isValid) {
            repository.report(reason)
            navigation?.restart()
        }
    }

    override fun reject(reason: String) {
        mutableState.value = mutableState.value.copy(reason, validator.hasReason(reason))
    }
}
