/*
 * Merges a partial intent into the current vehicles view state, field by field, and returns a
 * copy. Each of state, error and vehicles follows the same rule: Update takes the carried data,
 * Cleared resets it to Idle or null, and anything else keeps the current value.
 */
package cc.vehicles.reducer

import app.state.LoadState
import app.state.UiState
import app.vehicles2.CCVehiclesViewState as VehiclesViewState
import coroutines.CoroutineContextProvider
import reducer.Reducer
import reducer.ReducerContract

class CcVehiclesReducer(
    viewState: VehiclesViewState,
    coroutineDispatchers: CoroutineContextProvider,
) : Reducer<VehiclesViewState, CCVehiclesReducerIntent>(
    viewState, coroutineDispatchers
) {
    override val stateReader: ReducerContract.StateReader<VehiclesViewState>?
        get() = null

    override fun reduce(intent: CCVehiclesReducerIntent): VehiclesViewState {
        val state = when (intent.state) {
            is UiState.Update -> intent.state.data
            is UiState.Cleared -> LoadState.Idle
            else -> viewState.state
        }
        val error = when (intent.error) {
            is UiState.Update -> intent.error.data
            is UiState.Cleared -> null
            else -> viewState.error
        }
        // Kept vehicles go into a new list, while kept state and error are reused as they are.
        val vehicles = when (intent.vehicles) {
            is UiState.Update -> intent.vehicles.data
            is UiState.Cleared -> null
            else -> viewState.vehicles?.toMutableList()
        }

        return viewState.copy(
            state = state,
            vehicles = vehicles,
            error = error,
        )
    }
}
