/*
 * Advances the floor step by writing the chosen floor to storage, then, if a navigation flow is
 * present, launching its searchDefaults request in the view model's scope. A single lazily created
 * StateFlow holds the flags: the result callback sets error when the result is a failure, and the
 * completion callback clears loading.
 */
package app.obvelia.floor

import floor.state.FloorLevel
import floor.state.FloorViewState
import solterio.SolteRioContract
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pv.ManualVehicleFlow
import search2.searchDefaults

class HQFloorViewModel(
	private val navigation: ManualVehicleFlow?,
	private val storage: SolteRioContract,
) : FloorViewModel() {

	private val state: MutableStateFlow<FloorViewState> by lazy { MutableStateFlow(FloorViewState()) }

	override fun didRequestNext(floor: FloorLevel) {
		// With no flow, nothing would clear loading later, so it stays false.
		state.update { it.copy(loading = navigation != null) }

		// Store value
		storage.floor = floor

		// Request defaults once the floor is stored
		scope.launch {
			navigation?.searchDefaults(
				onResult = { result ->
					state.update { it.copy(error = result.isFailure) }
				},
				onComplete = {
					state.update { it.copy(loading = false) }
				}
			)
		}
	}

	override fun uiState(): MutableStateFlow<FloorViewState> = state

	override fun clearError() = state.update { it.copy(error = false) }
}
