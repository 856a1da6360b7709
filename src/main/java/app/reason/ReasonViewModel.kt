/*
 * Records the user's chosen exit reason and moves on: submitReason writes the reason to storage,
 * then asks navigation for the next step, while screen state is exposed read-only through
 * stateFlow.
 */
package app.reason

import app.common.viewmodel.LifecycleAwareBase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import coroutines.CoroutineContextProvider
import app.reason.state.ReasonState
import app.reason.navigation.ReasonNavigation
import exitreason.ExitReason
import app.reason.storage.ReasonChoiceStorage

class ReasonViewModel (
    private val reasonStorageContract: ReasonChoiceStorage,
    private val navigation: ReasonNavigation,
    coroutineContextProvider: CoroutineContextProvider = CoroutineContextProvider(),
) : LifecycleAwareBase() {

    private val state = ReasonState()
    private val mutableState = MutableStateFlow(state)
    val stateFlow: StateFlow<ReasonState> = mutableState

    /**
     * Saving comes first, so the reason is already stored when navigateNext runs.
     */
    fun submitReason(reason: ExitReason) {
        reasonStorageContract.saveReason(reason)
        navigation.navigateNext()
    }
}
