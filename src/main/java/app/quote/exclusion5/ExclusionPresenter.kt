/*
 * Reduces disaster screen intents into a new view state. Each reduce copies the current state and
 * its view data, then applies only the fields the intent marks as updated. The observer handed to
 * the base reducer is whatever setStateCallback last stored, so it stays null until that is
 * called.
 */
package app.quote.exclusion5

import coroutines.CoroutineContextProvider
import app.disaster.QDisasterReducerIntent as DisasterReducerIntent
import app.disaster.model.QDisasterViewState as DisasterViewState
import app.state.UiState
import reducer2.BaseReducer
import reducer2.Reducer

class ExclusionPresenter(
    viewState: DisasterViewState,
    coroutineDispatchers: CoroutineContextProvider
) : BaseReducer<DisasterViewState, DisasterReducerIntent>(
    viewState,
    coroutineDispatchers
) {

    private var stateCallback: Reducer.StateObserver<DisasterViewState>? = null

    override fun getReducer(): Reducer.StateObserver<DisasterViewState>? = stateCallback

    override fun reduce(intent: DisasterReducerIntent): DisasterViewState {
        // Copying viewData as well keeps the mutations below off the current state's view data
        // object.
        val newState = viewState.copy(viewData = viewState.viewData.copy())

        intent.disasters.let { uiState ->
            if (uiState is UiState.Update) {
                newState.viewData.disasters = uiState.data
            }
        }

        intent.loading.let { uiState ->
            if (uiState is UiState.Update) {
                newState.viewData.loading = uiState.data
            }
        }

        intent.error.let { uiState ->
            if (uiState is UiState.Update) {
                newState.viewData.technicalError = uiState.data
            }
        }

        // Unlike the fields above, isValid is reset to false on Cleared. For disasters, loading
        // and error, any non-Update state keeps the copied value.
        intent.isValid.let { uiState ->
            when (uiState) {
                is UiState.Update -> newState.isValid = uiState.data
                is UiState.Cleared -> newState.isValid = false
                else -> Unit
            }
        }

        return newState
    }

    fun setStateCallback(stateCallback: Reducer.StateObserver<DisasterViewState>?) {
        this.stateCallback = stateCallback
    }

}
