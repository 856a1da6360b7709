/*
 * Builds a license-plate fragment for cars from dependencies that injection puts in the fields.
 * createScreen checks the type of both storages and builds a vehicle filter from the stored
 * vehicle and the optional plate. It wraps that filter, both storages and the database in a car
 * feature repository. That repository becomes the local source of a composite data source whose
 * remote source comes from the API client.
 */
package brivavia

import android.content.Context
import analytics.EventHandler
import app.network.client.AlohomoraClientHolder
import app.vehicle9.CarFeatureRepository
import connectivity.ConnectivityLocalDataSource
import app.database.AppDatabase
import app.search3.FilterPresenter
import fr.melrovik.app.App
import javax.inject.Inject
import app.housing.marker.SolmeVexMarker
import jaldero.LicensePlateFragment
import app.renrilix.licenseplate.CQLicensePlateRemoteDataSource as LicensePlateRemoteDataSource
import app.licenseplate.viewmodel2.LicensePlateViewModel
import quote.status.Storage
import app.licenseplate.PlateValidator
import app.vehicle.data.CompositeVehicleDataSource
import vehicles.filter.VehicleFilterBuilder
import app.vehicle.driver.VehicleHolder
import vehiclesearch.VehicleSearchingMethodStorageContract
import app.vehicle.form2.VehicleSectionFactory

class BrivaViaFactory {

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var storageHelper: ConnectivityLocalDataSource

    @Inject
    lateinit var melrovikApi: AlohomoraClientHolder

    @Inject
    lateinit var appDatabase: AppDatabase

    /**
     * This must run before createScreen, which reads context, appDatabase and melrovikApi.
     * Otherwise those lateinit fields throw UninitializedPropertyAccessException.
     */
    init {
        // Dagger member injection
        App.component().inject(this)
    }

    /**
     * A non-null plate replaces registrationNumber on the vehicle from storage.vehicle. A
     * null plate keeps the stored number. With no stored vehicle, the builder gets no vehicles.
     */
    private fun createSearchSession(storage: VehicleHolder, licensePlate: String?): VehicleFilterBuilder {
        val filterBuilder = VehicleFilterBuilder(context)
        val vehicle = storage.vehicle

        if (licensePlate != null && vehicle != null) {
            vehicle.setRegistrationNumber(licensePlate)
        }

        vehicle?.let { car -> filterBuilder.withVehicles(listOf(car)) }

        return filterBuilder
    }


    /**
     * Throws IllegalStateException if either storage has the wrong type. A null plate leaves the
     * stored registration number in place and reaches the view model as null.
     */
    fun createScreen(
        licensePlate: String?,
        searchingMethodStorage: Storage,
        storage: Storage,
        navigation: SolmeVexMarker?,
        tracker: EventHandler?
    ): LicensePlateFragment {

        // These checks throw IllegalStateException rather than ClassCastException. The smart casts
        // that follow let both storages be passed on with their narrower types.
        if (searchingMethodStorage !is VehicleSearchingMethodStorageContract) throw IllegalStateException("Attempt to cast an incompatible storage")
        if (storage !is VehicleHolder) throw IllegalStateException("Attempt to cast an incompatible storage")

        val filterBuilder = createSearchSession(storage, licensePlate)
        // The storage that supplied the vehicle also goes into this repository, together with the
        // filter built from it.
        val carFeatureRepository = CarFeatureRepository(filterBuilder, storage, searchingMethodStorage, appDatabase)

        val viewModel = LicensePlateViewModel(
            vehicleType = PlateValidator.VehicleType.Car,
            licensePlate = licensePlate,
            navigation = navigation,
            repository = CompositeVehicleDataSource(
                local = carFeatureRepository,
                remote = LicensePlateRemoteDataSource(melrovikApi.transport.carsApi())
            ),
            searchRepository = FilterPresenter(),
            exclusionResolver = null,
            licensePlateViewDataMapper = VehicleSectionFactory
        )

        // The tracker is passed through unchanged, even when null.
        return LicensePlateFragment.create(viewModel, tracker)
    }
}
