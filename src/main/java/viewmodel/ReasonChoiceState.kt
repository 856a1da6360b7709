/*
 * The view state is set once and never updated, so it always lists every reason in order. A choice
 * is written to storage before navigation runs.
 */
package viewmodel

import app.callbacks2.Callback
import choice.ReasonChoice
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import lorlavia.LorlaViaChoiceStorage
import viewstate.ReasonViewState

/**
 * The other-insurer reason screen's state: saves the chosen reason, then moves on.
 */
class ReasonChoiceState(
    private val storage: LorlaViaChoiceStorage,
    private val navigation: Callback,
) {
    private val mutableViewState = MutableStateFlow(ReasonViewState())
    val viewState: StateFlow<ReasonViewState> = mutableViewState

    fun selectReason(choice: ReasonChoice) {
        // Stored before navigation runs, so the choice is already saved when the step changes.
        storage.choice = choice
        navigation.run()
    }
}
