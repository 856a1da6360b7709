/*
 * Builds the vehicle-insured fragment. The given Storage must be a VehicleTeltaVioStorage, and it
 * backs a view model together with the optional search navigator. The fragment's create then keeps
 * the tracker and the view model.
 */
package app.offers.insurance

import analytics.EventHandler as EventTracker
import quote.status.Storage
import search2.SearchNavigator
import app.offers.insurance.CQRagVehicleTeltaVioViewModel as VehicleTeltaVioViewModel

internal object VehicleTeltaVioFactory {

    fun createVehicleTeltaVioFragment(
        tracker: EventTracker,
        storage: Storage,
        navigation: SearchNavigator?
    ): CQRagVehicleTeltaVioFragment {

        // The view model needs a VehicleTeltaVioStorage. Any other Storage throws
        // IllegalStateException. This variable holds the cast storage.
        val vehicleTeltaVioFragment = storage as? VehicleTeltaVioStorage

        return if (vehicleTeltaVioFragment != null) {

            val viewModel: VehicleTeltaVioViewModel =
                VehicleTeltaVioViewModel(vehicleTeltaVioFragment, navigation)

            // create also registers the new fragment as the view model's lifecycle owner.
            CQRagVehicleTeltaVioFragment.create(viewModel, tracker)
        } else {
            throw IllegalStateException("Attempt to cast an incompatible storage")
        }
    }
}
