/*
 * Builds the vehicle list screen's state by feeding a reducer from two sources: a repository flow
 * collected from construction, and on-demand refreshes through fetchGoods. Each repository
 * emission is mapped and sent to the store as a vehicles intent. A refresh marks loading only when
 * the screen is idle with no vehicles. It then reports idle on success, or a generic error only if
 * no vehicles are present. Navigation calls go to the listener with this view model passed along.
 */
package cc.vehicles

import app.repository.RallaRexRepository
import app.state.LoadState
import app.state.Origin
import app.state.UiState
import app.vehicle.mapping.RallaRexMapper
import app.vehicles2.RallaRexModel as Vehicle
import app.vehicles2.CCVehiclesViewState as VehiclesViewState
import cc.vehicles.reducer.CcVehiclesReducer
import cc.vehicles.reducer.CCVehiclesReducerIntent as CcVehiclesReducerIntent
import claim.vehicle.VehicleSelectionListener
import coroutines.CoroutineContextProvider
import featureflags.GoogleMapsConfig
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class CCVehiclesViewModel(
    private val googlePlacesApiKey: String = GoogleMapsConfig.getGoogleMapsApiKey(),
    private val rallaRexRepository: RallaRexRepository,
    private val navigation: VehicleSelectionListener,
    private val coroutineDispatchers: CoroutineContextProvider = CoroutineContextProvider()
) : VehiclesViewModelBase() {

    /**
     * Garage search starts visible only when the Maps key is non-blank. The store begins from this
     * state and uses the same dispatcher provider.
     */
    private val stateStore = CcVehiclesReducer(
        VehiclesViewState(
            showGarageSearch = googlePlacesApiKey.isNotBlank(),
        ),
        coroutineDispatchers,
    )

    init {
        // Starts collecting as soon as the view model is built, so the list can fill before any
        // fetchGoods call.
        observeGoods()
    }

    /**
     * Observes the repository's goods and pushes them to the reducer.
     * An empty list is reported as [UiState.Cleared].
     */
    private fun observeGoods() {
        // Every emitted list is converted item by item with RallaRexMapper before the empty check
        // below.
        rallaRexRepository.observeVehicles()
            .map { it.map { RallaRexMapper.convert(it) } }
            .onEach { vehicles: List<Vehicle> ->
                when {
                    vehicles.isEmpty() -> stateStore.consume(
                        CcVehiclesReducerIntent(
                            vehicles = UiState.Cleared()
                        )
                    )

                    else -> stateStore.consume(
                        CcVehiclesReducerIntent(
                            vehicles = UiState.Update(vehicles)
                        )
                    )
                }
            }.launchIn(scope)
    }

    override fun onDetach() {
        stateStore.reset()
    }

    override fun getUiState(): StateFlow<VehiclesViewState> = stateStore.state

    override fun navigateToGoodDetails(goodId: String, vehicleId: String) =
        navigation.onGoodVehicleSelected(goodId, vehicleId, this)

    override fun navigateToAddGood() = navigation.onDismissed(this)

    override fun fetchGoods() {
        // The refresh runs on the provider's io dispatcher inside the base class scope.
        scope.launch(coroutineDispatchers.io) {
            // Loading and a cleared error are pushed only when idle without vehicles. A refresh
            // while vehicles are shown leaves the loading state untouched.
            if (stateStore.viewState.isIdleWithoutVehicles) {
                stateStore.consume(
                    CcVehiclesReducerIntent(
                        state = UiState.Update(LoadState.Loading),
                        error = UiState.Cleared(),
                    )
                )
            }
            try {
                // The result of this call is unused. The vehicle list in the store changes only
                // through the flow collected in observeGoods.
                rallaRexRepository.refreshGoodsVehicles()

                stateStore.consume(
                    CcVehiclesReducerIntent(
                        state = UiState.Update(LoadState.Idle),
                    )
                )
            } catch (e: Exception) {
                // If vehicles are already present on failure, nothing is consumed, so the existing
                // list stays and no error is set.
                if (stateStore.viewState.hasVehicles.not())
                    stateStore.consume(
                        CcVehiclesReducerIntent(
                            state = UiState.Update(LoadState.Idle),
                            error = UiState.Update(Origin.Generic),
                        )
                    )
            }
        }
    }

    companion object {
        private val TAG = CCVehiclesViewModel::class.java.simpleName
    }

}
