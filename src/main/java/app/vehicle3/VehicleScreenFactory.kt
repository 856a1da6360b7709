/*
 * Assembles the manual vehicle screen. It checks that the storage is a VehicleHolder and builds a
 * quote request from the plate and the stored vehicle. It then wires a handler, one cars-API data
 * source shared by the vehicle and search repositories, and a view model without an exclusion
 * resolver, and creates the fragment from that view model.
 */
package app.vehicle3

import analytics.EventHandler
import app.navigation19.FlowNavigationListener
import app.network.client.AlohomoraClientHolder
import app.quote.vehicle3.CQManualVehicleRemoteDataSource
import app.vehicle.driver.VehicleHolder
import app.vehicle.manual2.QManualVehicleViewModel
import app.vehicle.quote.QuoteBuilder
import app.vehicle13.ManualVehicleFragment
import app.vehicle4.VehicleFormFactory
import app.quatadex.SwapStep
import catalog.HybridVehicleRepository
import catalog.VehicleSearchManager
import vehicle4.VehicleHandler

object VehicleScreenFactory {

    fun createScreen(
        licensePlate: String?,
        melrovikApi: AlohomoraClientHolder,
        storage: SwapStep,
        navigation: FlowNavigationListener?,
        tracker: EventHandler?,
    ): ManualVehicleFragment {

        // Throws IllegalStateException with this message when the storage is any other SwapStep.
        // After the check, storage is smart-cast to VehicleHolder for buildRequest and
        // VehicleHandler.
        check(storage is VehicleHolder) {
            "Attempt to cast an incompatible storage"
        }

        val request = buildRequest(
            licensePlate,
            storage
        )
        val handler = VehicleHandler(request, storage)
        val manualApi = CQManualVehicleRemoteDataSource(melrovikApi.transport.carsApi())
        val repository = HybridVehicleRepository(handler, manualApi)
        val searchRepository = VehicleSearchManager(manualApi)
        val viewModel = QManualVehicleViewModel(
            exclusionDescriptionResolver = null,
            manualSearchViewDataMapper = VehicleFormFactory,
            navigation = navigation,
            repository = repository,
            searchRepository = searchRepository
        )

        return ManualVehicleFragment.create(
            viewModel = viewModel,
            tracker = tracker
        )
    }

    /**
     * The request vehicle is the stored one when that is null or has a null or blank registration
     * number. A stored vehicle with a non-blank number gives a null vehicle, and the plate
     * argument is passed through unchanged.
     */
    private fun buildRequest(
        licensePlate: String?,
        storage: VehicleHolder,
    ): QuoteBuilder {
        // The stored vehicle is only passed on when it has no registration number yet
        val current = storage.vehicle?.takeUnless { it.qualifiedCar.registrationNumber.isNullOrBlank() }
        return QuoteBuilder(
            vehicle = when (current) {
                null -> storage.vehicle
                else -> null
            },
            licensePlate = licensePlate
        )
    }
}
