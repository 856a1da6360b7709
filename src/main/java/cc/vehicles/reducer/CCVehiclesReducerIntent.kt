/*
 * Partial update for the vehicles state: Initial fields keep the current value, Update replaces
 * it, Cleared resets it.
 */
package cc.vehicles.reducer

import app.state.LoadState
import app.state.Origin
import app.state.UiState
import app.vehicles2.RallaRexModel
import mvi.Intent2

data class CCVehiclesReducerIntent(
    val state: UiState<LoadState> = UiState.Initial(),
    val error: UiState<Origin> = UiState.Initial(),
    val vehicles: UiState<List<RallaRexModel>> = UiState.Initial(),
) : Intent2
