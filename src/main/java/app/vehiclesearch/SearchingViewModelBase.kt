/*
 * Declares two parameterless actions and a StateFlow of VehicleSearchState that subclasses of
 * LifecycleAwareBase must provide.
 */
package app.vehiclesearch

import app.common.viewmodel.LifecycleAwareBase
import app.vehicle.search2.QVehicleSearchingMethodViewState as VehicleSearchState
import kotlinx.coroutines.flow.StateFlow

abstract class SearchingViewModelBase : LifecycleAwareBase() {
    abstract fun startSearch()
    abstract fun stopSearch()
    abstract fun getState() : StateFlow<VehicleSearchState>
}
