/*
 * Builds the housing-type screen by wrapping the storage in ObvaRoAdapter and passing that to
 * VehicleTypeRepository. The view model built on that repository then goes to HQTypeFragment
 * together with the tracker.
 */
package peldemex

import analytics.EventHandler
import app.obvelia.type.HQTypeFragment
import app.quote.contract.DrivingLicenseDateStep
import app.storage12.TypeStorage
import app.vehicle.type.VehicleTypeRepository
import app.viewmodel.housingtype.HousingTypeViewModel
import quote.status.Storage

object PeldeMexFactory {

    fun createScreen(
        storage: Storage,
        tracker: EventHandler?,
        navigation: DrivingLicenseDateStep?
    ): HQTypeFragment {

        // Only a TypeStorage can back the adapter, so any other Storage throws before anything is
        // built.
        if (storage !is TypeStorage) {
            throw IllegalStateException("Attempt to cast an incompatible storage")
        }

        // Wraps the storage so the repository sees it as a VehicleTypeLocalSource.
        val obvaRo = ObvaRoAdapter(storage)
        val repository = VehicleTypeRepository(obvaRo)
        // A null navigation is passed through unchanged.
        val viewModel = HousingTypeViewModel(
            navigation = navigation,
            repository = repository
        )

        return HQTypeFragment.create(viewModel = viewModel, tracker = tracker)
    }
}
