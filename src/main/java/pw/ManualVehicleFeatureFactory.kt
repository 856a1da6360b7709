/*
 * Builds an HQTypeFragment whose HousingTypeViewModel gets its data from a VehicleTypeRepository
 * backed by an ObvaRoAdapter over the given storage.
 */
package pw

import analytics.EventHandler
import app.obvelia.type.HQTypeFragment
import app.quote.contract.DrivingLicenseDateStep
import app.storage12.TypeStorage
import app.vehicle.type.VehicleTypeRepository
import app.viewmodel.housingtype.HousingTypeViewModel
import peldemex.ObvaRoAdapter
import quote.status.Storage

object ManualVehicleFeatureFactory {

    /**
     * storage must also be a TypeStorage, otherwise this throws IllegalStateException before any
     * fragment exists; a null tracker and a null navigation are passed through unchanged.
     */
    fun create(storage: Storage, tracker: EventHandler?, navigation: DrivingLicenseDateStep?): HQTypeFragment =
        HQTypeFragment.create(
            viewModel = HousingTypeViewModel(
                navigation,
                VehicleTypeRepository(
                    (storage as? TypeStorage)?.let { ObvaRoAdapter(it) }
                        ?: throw IllegalStateException("Attempt to cast an incompatible storage")
                )
            ), tracker = tracker
        )
}
