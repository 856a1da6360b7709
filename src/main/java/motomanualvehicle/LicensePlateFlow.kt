/*
 * Builds the manual vehicle screen of a moto quote. createFlow checks the storage and builds one
 * local vehicle source over a quote builder seeded with the stored vehicle and the plate. It pairs
 * that source with the remote motorbikes API for searching, and wraps the resulting view model in
 * a fragment. The context and the API are filled from the app component on construction.
 */
package motomanualvehicle

import analytics.EventHandler
import android.content.Context
import app.navigation19.FlowNavigationListener
import app.network.client.AlohomoraClientHolder
import app.quote.vehicle.QuoteBuilder
import app.storage.vehicle.VehicleStore
import app.vehicle.manual2.QManualVehicleViewModel
import app.vehicle.search.SearchRepositoryImpl
import app.vehicle.search.VehicleSearchPresenter
import app.vehicle13.ManualVehicleFragment
import app.vehicle6.VehicleMapper
import app.vehicle7.VehicleDelegate
import app.vehicledata.VehicleLocalDataSource
import eligibility3.EligibilityRuleEvaluator
import fr.melrovik.app.App
import javax.inject.Inject
import quote.status.Storage
import remote2.MQManualVehicleRemoteDataSource

/** The moto quote's manual vehicle flow: a flow target that the app's injector fills. */
class LicensePlateFlow {

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var melrovikApi: AlohomoraClientHolder

    init {
        App.component().inject(this)
    }

    /**
     * The stored vehicle, if any, seeds the builder; a non-null brand is searched and picked first.
     */
    fun createFlow(
        brand: String?,
        licensePlate: String?,
        storage: Storage,
        navigation: FlowNavigationListener?,
        tracker: EventHandler?
    ): ManualVehicleFragment {
        // Throws IllegalStateException on any other storage; after it, storage is smart-cast so
        // its vehicle can be read.
        check(storage is VehicleStore) { "Attempt to cast an incompatible storage" }
        // The same local source feeds both the vehicle delegate and the search repository, so both
        // work on one quote builder and one storage.
        val local = VehicleLocalDataSource(QuoteBuilder(storage.vehicle, licensePlate, context), storage)
        val remote = MQManualVehicleRemoteDataSource(melrovikApi.transport.motorbikesApi())
        val viewModel = QManualVehicleViewModel(
            brand = brand,
            navigation = navigation,
            repository = VehicleDelegate(local),
            searchRepository = VehicleSearchPresenter(SearchRepositoryImpl(local, remote, context), context),
            exclusionDescriptionResolver = EligibilityRuleEvaluator(),
            manualSearchViewDataMapper = VehicleMapper
        )
        return ManualVehicleFragment.create(viewModel, tracker)
    }
}
