/*
 * Keeps the parking-type screen state in one flow, seeded with every ParkingType entry, and turns
 * a user's choice into a stored ParkingLocation. A selection writes storage, raises loading, then
 * waits in a coroutine for the subclass's onResult to report back, which clears loading and flags
 * a failure as error.
 */
package app.quote.parkingtype

import app.common.viewmodel.LifecycleAwareBase
import app.quote.parkingtype.CParkingTypeStorage as ParkingTypeStorage
import app.quote.parkingtype.CParkingTypeViewState as ParkingTypeViewState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

abstract class ParkingTypeBaseViewModel(private val storage: ParkingTypeStorage) : LifecycleAwareBase() {
    protected val state by lazy {
        MutableStateFlow(
            ParkingTypeViewState(
                values = ParkingType.entries
            )
        )
    }

    val stateFlow: StateFlow<ParkingTypeViewState> by lazy { state }

    fun selectParkingType(value: ParkingType) {
        // The when is used as an expression, so it must be exhaustive: a new ParkingType entry
        // needs a branch here.
        storage.value = when (value) {
            ParkingType.PublicStreet -> ParkingLocation.PublicStreet
            ParkingType.Collective -> ParkingLocation.Collective
            ParkingType.Garage -> ParkingLocation.Garage
            ParkingType.PrivateStreet -> ParkingLocation.PrivateStreet
        }

        // Loading is raised before the coroutine starts, so collectors see it before any result.
        state.update { it.copy(loading = true) }

        scope.launch {
            // Loading stays true until the subclass invokes this callback.
            onResult { result ->
                state.update { it.copy(loading = false, error = result.isFailure) }
            }
        }
    }

    abstract fun load()
    abstract suspend fun onResult(onResult: (Result<Unit>) -> Unit)

    fun start() = load()

    fun resetState() = state.update { it.copy(error = false) }
}
