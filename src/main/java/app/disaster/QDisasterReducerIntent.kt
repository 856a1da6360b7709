/*
 * Bundles four UiState slots (disaster list, validity, loading, error) into one Intent2 value,
 * each starting as UiState.Initial.
 */
package app.disaster

import app.disaster.model.DisasterItem
import app.state.UiState
import mvi.Intent2

data class QDisasterReducerIntent(
    val disasters: UiState<List<DisasterItem>> = UiState.Initial(),
    val isValid: UiState<Boolean> = UiState.Initial(),
    val loading: UiState<Boolean> = UiState.Initial(),
    val error: UiState<Boolean> = UiState.Initial()
) : Intent2
