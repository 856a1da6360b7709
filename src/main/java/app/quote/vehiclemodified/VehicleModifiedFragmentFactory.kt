/*
 * Builds a VehicleModifiedFragment together with a fresh VehicleModifiedViewModelImpl.
 */
package app.quote.vehiclemodified

import analytics.EventHandler
import quote.status.Storage
import search2.SearchNavigator

object VehicleModifiedFragmentFactory {
    /**
     * The generic Storage must also implement VehicleModifiedStorage. Any other type fails at once
     * with an IllegalStateException.
     */
    fun create(
        tracker: EventHandler,
        storage: Storage,
        quoteNavigation: SearchNavigator?,
    ): VehicleModifiedFragment = VehicleModifiedFragment.newInstance(
        tracker = tracker,
        viewModel = VehicleModifiedViewModelImpl(
            storage = storage as? VehicleModifiedStorage
                ?: error("Attempt to cast an incompatible storage"),
            quoteNavigation = quoteNavigation
        )
    )
}
