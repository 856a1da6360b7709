/*
 * Builds a ManualVehicleFragment together with its view model and data sources. createScreen
 * requires the storage to be a VehicleHolder. It turns that storage's vehicle into a QuoteBuilder,
 * which becomes the local side of a HybridVehicleRepository. The injected client supplies one
 * remote data source, and that same instance backs both the hybrid repository and the search
 * manager. The init block must inject melrovikApi before createScreen reads it.
 */
package acquisition.factory

import analytics.EventHandler
import catalog.HybridVehicleRepository
import catalog.VehicleSearchManager
import app.navigation19.FlowNavigationListener
import quote.status.Storage
import fr.melrovik.app.App
import javax.inject.Inject
import app.vehicle13.ManualVehicleFragment
import app.network.client.AlohomoraClientHolder
import app.vehicle.quote.QuoteBuilder
import app.vehicle10.DefaultVehicleFactory
import vehicle4.VehicleHandler
import app.vehicle.driver.VehicleHolder
import app.quote.vehicle3.CQManualVehicleRemoteDataSource
import app.vehicle.manual2.QManualVehicleViewModel

class AcquisitionScreenFactory {

    @Inject
    lateinit var melrovikApi: AlohomoraClientHolder

    init {
        // Field injection runs at construction, so melrovikApi is set before createScreen reads it;
        // an uninitialized read would throw UninitializedPropertyAccessException.
        App.component().inject(this)
    }

    /**
     * If the stored vehicle is null, QuoteBuilder receives null along with the plate. The plate is
     * written onto the vehicle only when both the plate and the vehicle are non-null.
     */
    private fun createQuoteBuilder(
        licensePlate: String?,
        storage: VehicleHolder
    ): QuoteBuilder = storage.vehicle
        .apply {
            if (licensePlate != null && this != null) {
                setRegistrationNumber(licensePlate)
            }
        }
        .let { QuoteBuilder(it, licensePlate) }

    fun createScreen(
        brand: String?,
        licensePlate: String?,
        storage: Storage,
        navigation: FlowNavigationListener?,
        tracker: EventHandler?
    ): ManualVehicleFragment {
        // Any other Storage type throws IllegalStateException here. Passing the check smart-casts
        // storage, so it can be handed on as a VehicleHolder.
        check(storage is VehicleHolder) { "Attempt to cast an incompatible storage" }
        val quoteBuilder = createQuoteBuilder(licensePlate, storage)
        val vehicleHandler = VehicleHandler(
            vehicleBuilder = quoteBuilder,
            storage = storage
        )
        // This one remote instance is shared, so vehicle lookups and searches go through the same
        // carsApi transport.
        val carRemoteSource = CQManualVehicleRemoteDataSource(melrovikApi.transport.carsApi())
        val vehicleRepository =
            HybridVehicleRepository(local = vehicleHandler, remote = carRemoteSource)
        val searchRepository = VehicleSearchManager(repository = carRemoteSource)
        val viewModel = QManualVehicleViewModel(
            brand,
            navigation,
            vehicleRepository,
            searchRepository,
            null,
            DefaultVehicleFactory
        )

        return ManualVehicleFragment.create(
            viewModel = viewModel,
            tracker = tracker
        )
    }
}
