/*
 * Builds a license plate fragment for car entry. The storages are cast to their contracts, then a
 * filter builder is preset with the stored vehicle. Local suggestions and a remote cars API source
 * are merged into one composite repository. That repository goes to a car-type view model, and the
 * view model is wrapped in the fragment with the optional tracker.
 */
package app.di.offer

import android.content.Context
import app.renrilix.licenseplate.CQLicensePlateRemoteDataSource as LicensePlateRemoteDataSource
import app.database.AppDatabase
import app.housing.marker.SolmeVexMarker
import app.licenseplate.PlateValidator
import app.licenseplate.viewmodel2.LicensePlateViewModel
import app.network.client.AlohomoraClientHolder
import app.search3.FilterPresenter
import app.vehicle.data.CompositeVehicleDataSource
import app.vehicle.driver.VehicleHolder
import app.vehicle9.CarFeatureRepository
import app.quatadex.SwapStep
import analytics.EventHandler
import jaldero.LicensePlateFragment
import vehicle3.VehicleItemFactory
import vehicle3.VehicleMethods
import vehicles.filter.VehicleFilterBuilder
import vehiclesearch.VehicleSearchingMethodStorageContract

object DataModule {

    /**
     * Presets the builder with the stored vehicle only when its registration number is non-blank.
     * A null vehicle, null qualifiedCar or null or blank registration makes isNullOrBlank true,
     * and the builder then starts with no vehicles.
     */
    private fun createCacheStore(
        storage: VehicleHolder,
        context: Context
    ): VehicleFilterBuilder {
        val selectedVehicle = when {
            storage.vehicle?.qualifiedCar?.registrationNumber.isNullOrBlank() -> null
            else -> storage.vehicle
        }
        return VehicleFilterBuilder(
            context = context
        ).apply {
            if (selectedVehicle != null) withVehicles(listOf(selectedVehicle))
        }
    }

    fun createOfferPresenter(
        context: Context,
        appDatabase: AppDatabase,
        melrovikApi: AlohomoraClientHolder,
        storage: SwapStep,
        searchingMethodStorage: VehicleMethods,
        navigation: SolmeVexMarker?,
        tracker: EventHandler?
    ): LicensePlateFragment {

        // Both casts throw IllegalStateException with the same message, so callers must pass
        // objects that implement VehicleSearchingMethodStorageContract and VehicleHolder.
        val searchingMethodStorageContract =
            searchingMethodStorage as? VehicleSearchingMethodStorageContract
                ?: error("Attempt to cast an incompatible storage")

        val storageContract = storage as? VehicleHolder
            ?: error("Attempt to cast an incompatible storage")

        // Runs after the cast because the builder reads the selected vehicle from the
        // VehicleHolder view of storage.
        val vehicleFilterBuilder = createCacheStore(storageContract, context)

        // Gets the same builder and storage as the filter step, so suggestions and the preset
        // vehicle come from one VehicleHolder.
        val vehicleSuggestionsDataSource = CarFeatureRepository(
            vehicleBuilder = vehicleFilterBuilder,
            vehicleStorage = storageContract,
            searchingMethodStorage = searchingMethodStorageContract,
            appDatabase = appDatabase,
        )
        val remoteDataSource = LicensePlateRemoteDataSource(melrovikApi.transport.carsApi())

        // Local suggestions are passed before the remote source; the view model sees only this
        // composite as its repository.
        val compositeDataSource = CompositeVehicleDataSource(
            vehicleSuggestionsDataSource,
            remoteDataSource
        )
        val filterPresenter = FilterPresenter()
        // No exclusion resolver is set, and the VehicleItemFactory object itself serves as the
        // view data mapper.
        val viewModel = LicensePlateViewModel(
            vehicleType = PlateValidator.VehicleType.Car,
            navigation = navigation,
            repository = compositeDataSource,
            searchRepository = filterPresenter,
            exclusionResolver = null,
            licensePlateViewDataMapper = VehicleItemFactory,
        )

        // Both navigation and tracker may be null and are handed on as given.
        return LicensePlateFragment.create(viewModel, tracker)
    }
}
