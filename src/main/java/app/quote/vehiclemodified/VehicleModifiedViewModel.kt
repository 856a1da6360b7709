/*
 * The contract the fragment relies on: a state stream, an answer action and an error-reset action.
 */
package app.quote.vehiclemodified

import app.common.viewmodel.LifecycleAwareBase
import kotlinx.coroutines.flow.StateFlow

abstract class VehicleModifiedViewModel : LifecycleAwareBase() {
    abstract val uiState: StateFlow<VehicleModifiedViewState>
    abstract fun onChange(value: Boolean)
    abstract fun reset()
}
