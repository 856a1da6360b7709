/*
 * Builds the licence plate screen of a moto quote. createFlow checks the two storages and seeds a
 * vehicle selection from the stored vehicle. It then wires a view model over a local vehicle
 * manager and the remote motorbikes API, and wraps it in a fragment. The injected fields are
 * filled from the app component when the object is constructed, so createFlow can use them at
 * once.
 */
package licenseplate

import analytics.EventHandler
import android.content.Context
import app.database.AppDatabase
import app.housing.marker.SolmeVexMarker
import app.licenseplate.PlateValidator
import app.licenseplate.viewmodel2.LicensePlateViewModel
import app.network.client.AlohomoraClientHolder
import app.quote.licenseplate.LicensePlateRemoteDataSource
import app.search.filter.ItemFilter
import app.storage.vehicle.VehicleStore
import app.vehicle.data.CompositeVehicleDataSource
import app.vehicle2.VehicleSelectionBuilder
import eligibility3.EligibilityRuleEvaluator
import fr.melrovik.app.App
import jaldero.LicensePlateFragment
import javax.inject.Inject
import quote.status.Storage
import vehicle2.VehicleManager
import vehicle3.VehicleItemFactory
import vehiclesearch.VehicleSearchingMethodStorageContract

/** The moto quote's licence plate step: the plate is looked up among motorbikes. */
class LicensePlateFlow {

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var melrovikApi: AlohomoraClientHolder

    @Inject
    lateinit var appDatabase: AppDatabase

    init {
        // Fills the three lateinit fields; reading any of them before this runs would throw.
        App.component().inject(this)
    }

    /**
     * A non-null plate replaces the stored vehicle's plate; the stored vehicle, if any, seeds the
     * search.
     */
    fun createFlow(
        licensePlate: String?,
        searchingMethodStorage: Storage,
        storage: Storage,
        navigation: SolmeVexMarker?,
        tracker: EventHandler?
    ): LicensePlateFragment {
        // Both storages are checked before anything is built, so a wrong storage fails here with
        // no fragment made. Past these lines both are smart-cast to their contracts.
        if (searchingMethodStorage !is VehicleSearchingMethodStorageContract) throw IllegalStateException("Attempt to cast an incompatible storage")
        if (storage !is VehicleStore) throw IllegalStateException("Attempt to cast an incompatible storage")

        val vehicleBuilder = VehicleSelectionBuilder(context)
        // With no stored vehicle the builder starts empty; otherwise it holds that one vehicle.
        storage.vehicle?.let { vehicle ->
            if (licensePlate != null) vehicle.brandName = licensePlate
            vehicleBuilder.withVehicles(listOf(vehicle))
        }
        // The plate given to createFlow reaches the view model as it was passed, even when null.
        val viewModel = LicensePlateViewModel(
            vehicleType = PlateValidator.VehicleType.Moto,
            licensePlate = licensePlate,
            navigation = navigation,
            repository = CompositeVehicleDataSource(
                local = VehicleManager(vehicleBuilder, storage, searchingMethodStorage, appDatabase),
                remote = LicensePlateRemoteDataSource(melrovikApi.transport.motorbikesApi())
            ),
            searchRepository = ItemFilter(),
            exclusionResolver = EligibilityRuleEvaluator(),
            licensePlateViewDataMapper = VehicleItemFactory
        )
        return LicensePlateFragment.create(viewModel, tracker)
    }
}
