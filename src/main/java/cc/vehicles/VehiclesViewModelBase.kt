/*
 * Declares what a vehicles screen view model must offer on top of the lifecycle-aware base:
 * navigation, refresh and observable state.
 */
package cc.vehicles

import app.common.viewmodel.LifecycleAwareBase
import app.vehicles2.CCVehiclesViewState as VehiclesViewState
import kotlinx.coroutines.flow.StateFlow

abstract class VehiclesViewModelBase : LifecycleAwareBase() {
    abstract fun navigateToGoodDetails(goodId: String, vehicleId: String)
    abstract fun navigateToAddGood()
    abstract fun fetchGoods()
    abstract fun getUiState(): StateFlow<VehiclesViewState>
}
