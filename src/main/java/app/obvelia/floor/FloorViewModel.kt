/*
 * Floor-step contract: submit a floor to advance, observe state as a StateFlow, and dismiss
 * errors.
 */
package app.obvelia.floor

import app.common.viewmodel.LifecycleAwareBase
import floor.state.FloorLevel
import floor.state.FloorViewState
import kotlinx.coroutines.flow.StateFlow

abstract class FloorViewModel : LifecycleAwareBase() {
	abstract fun didRequestNext(floor: FloorLevel)
	abstract fun uiState(): StateFlow<FloorViewState>
	abstract fun clearError()
}
