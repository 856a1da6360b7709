/*
 * Records the chosen identification method in shared storage and tracks a loading flag in its own
 * state flow. Each action writes method, clears secondaryMethod and then calls requestedNext.
 * requestedNext sets loading to true, then launches a coroutine on scope that sets it back to
 * false once navigation's awaitCompletion invokes its callback.
 */
package app.vehiclesearch

import app.vehicle.search2.QVehicleSearchingMethodViewState as VehicleSearchState
import app.vehicle.search2.VehicleType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import vehicle.VehicleIdentity
import vehiclesearch2.VehicleSearchingNavigation
import vehiclesearch.VehicleSearchingMethodStorageContract

internal class VehicleSearchingMethodViewModel(private val storage: VehicleSearchingMethodStorageContract, private val type : VehicleType, private val navigation : VehicleSearchingNavigation?) : SearchingViewModelBase() {

    /**
     * Built lazily on first access. The initial state carries the constructor's type, and every
     * other field keeps the state's defaults.
     */
    private val mutableStateFlow by lazy {
        MutableStateFlow(
            VehicleSearchState(
                type = type
            )
        )
    }

    /**
     * Typed as a read-only StateFlow, so callers of getState cannot emit values.
     */
    private val stateFlow: StateFlow<VehicleSearchState> by lazy {
        mutableStateFlow
    }

    /**
     * Picks plate search and clears any previously stored second method before moving on.
     */
    override fun startSearch() {
        storage.method = VehicleIdentity.LicensePlate()
        storage.secondaryMethod = null
        requestedNext()
    }

    /**
     * Switches to manual entry, also clearing the stored second method.
     */
    override fun stopSearch() {
        storage.method = VehicleIdentity.Manual()
        storage.secondaryMethod = null
        requestedNext()
    }

    override fun getState(): StateFlow<VehicleSearchState> {
        return stateFlow
    }

    // Shows loading until the navigation reports that the next step is done.
    private fun requestedNext() {
        // Set before launching, so observers see loading as true before the wait on navigation
        // starts.
        mutableStateFlow.update {
            it.copy (
                loading = true
            )
        }

        scope.launch {
            navigation?.awaitCompletion {
                mutableStateFlow.update {
                    it.copy (
                        loading = false
                    )
                }
            }
        }
    }
}
