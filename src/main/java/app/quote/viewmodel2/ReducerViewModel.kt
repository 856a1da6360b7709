/*
 * Reduces seniority intents into a new view state holding the selected moto month, the selected
 * car month and a validity flag. Each intent field is a UiState that sets, clears or leaves its
 * target alone. The reducer returns a fresh copy rather than changing the current state.
 */
package app.quote.viewmodel2

import coroutines.CoroutineContextProvider
import app.garnemex.seniority2.MQRenvoNixViewState as RenvoNixViewState
import app.reducer.renvonix.MQRenvoNixReducerIntent as RenvoNixReducerIntent
import app.state.UiState
import reducer2.BaseReducer
import reducer2.Reducer

internal class ReducerViewModel(
    viewState: RenvoNixViewState,
    coroutineDispatchers: CoroutineContextProvider,
) : BaseReducer<RenvoNixViewState, RenvoNixReducerIntent>(viewState, coroutineDispatchers) {
    var listener: Reducer.StateObserver<RenvoNixViewState>? = null
    /**
     * Returns the listener as the state observer; it stays null until a caller assigns it.
     */
    override fun getReducer() = listener

    override fun reduce(intent: RenvoNixReducerIntent): RenvoNixViewState {
        // Both the state and its viewData are copied, so the assignments below change only the new
        // objects and the current viewState is left as it was.
        val currentState = viewState
            .copy(
                viewData = viewState.viewData.copy(),
            )

        with(currentState) {
            with(intent) {
                // An Update stores its value, a Cleared resets the month to null and an Initial keeps it.
                when (selectedMotoMonth) {
                    is UiState.Update -> currentState.viewData.selectedMotoMonth = selectedMotoMonth.data
                    is UiState.Cleared -> currentState.viewData.selectedMotoMonth = null
                    is UiState.Initial -> Unit
                }

                when (selectedCarMonth) {
                    is UiState.Update -> currentState.viewData.selectedCarMonth = selectedCarMonth.data
                    is UiState.Cleared -> currentState.viewData.selectedCarMonth = null
                    is UiState.Initial -> Unit
                }

                // Unlike the months, a Cleared validity becomes false rather than null.
                when (isValid) {
                    is UiState.Update -> currentState.isValid = isValid.data
                    is UiState.Cleared -> currentState.isValid = false
                    is UiState.Initial -> Unit
                }
            }
        }

        return currentState
    }
}
