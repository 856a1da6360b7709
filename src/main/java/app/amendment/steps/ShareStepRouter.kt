/*
 * Turns a share flow step into the fragment that shows it. Each private builder pulls the storages
 * it needs out of the repository. It passes them, with the navigation callback and tracker, to a
 * feature factory. createStepView picks the builder by step and supplies the address search API
 * from melrovikApi. A later step can depend on a value an earlier step stored, as
 * buildParkingTypeStep does.
 */
package app.amendment.steps

import analytics.EventHandler
import android.content.Context
import androidx.fragment.app.Fragment
import api.AddressSearchApi
import bradatro.GaltaLiaRepository
import app.bradatro.CombinedServiceApi
import app.flow5.TrackedStep
import app.network.client.AlohomoraClientHolder
import app.parking.factory2.ParkingModuleFactory
import app.parking4.ParkingFeatureFactory
import app.search.contract.SearchActions
import app.storage10.StorageScreenFactory
import app.search6.SearchActions as VehicleStepActions
import parking.typeselection.ParkingNavigationFactory
import region.Country

/**
 * Maps each TrackedStep to its fragment. Every step uses the storages of the same
 * GaltaLiaRepository.
 */
object ShareStepRouter {
    /**
     * Builds the parking address screen, which receives only the parking address storage.
     */
    private fun buildAddressesStep(
        context: Context,
        repository: GaltaLiaRepository,
        navigationCallback: SearchActions,
        addressesApi: AddressSearchApi,
        leoRegion: Country,
        tracker: EventHandler,
    ): Fragment {
        return ParkingModuleFactory.createParkingModule(
            context = context,
            parkingStorage = repository.storages.parkingStorage,
            navigation = navigationCallback,
            addressesApi = addressesApi,
            leoRegion = leoRegion,
            tracker = tracker,
        )
    }

    /**
     * Builds the screen backed by the parking type storage, the value that buildParkingTypeStep
     * later reads.
     */
    private fun buildPaymentStep(
        repository: GaltaLiaRepository,
        navigationCallback: CombinedServiceApi,
        tracker: EventHandler,
    ): Fragment {
        val feature = repository.storages
        return StorageScreenFactory.createScreen(
            navigation = navigationCallback,
            storage = feature.parkingTypeStorage,
            tracker = tracker,
        )
    }

    /**
     * Needs a parking type already in parkingTypeStorage. With none stored it throws
     * IllegalStateException instead of building a screen, so this step must come after the one
     * that fills that storage.
     */
    private fun buildParkingTypeStep(
        repository: GaltaLiaRepository,
        navigationCallback: CombinedServiceApi,
        tracker: EventHandler,
    ): Fragment {
        val feature = repository.storages
        val parkingType = feature.parkingTypeStorage.value
            ?: throw IllegalStateException("Parking type is mandatory in order to ask for parking type details")
        return ParkingNavigationFactory.createFragment(
            navigation = navigationCallback,
            parkingType = parkingType,
            parkingTypeDetailStorage = feature.parkingTypeDetailStorage,
            tracker = tracker,
        )
    }

    /**
     * Builds the screen that gets both the residence address and the parking address storages.
     */
    private fun buildVehicleStep(
        context: Context,
        repository: GaltaLiaRepository,
        navigationCallback: VehicleStepActions,
        addressesApi: AddressSearchApi,
        leoRegion: Country,
        tracker: EventHandler,
    ): Fragment {
        val store = repository.storages
        return ParkingFeatureFactory.createScreen(
            context = context,
            residenceStorage = store.residenceAddress,
            parkingStorage = store.parkingStorage,
            navigation = navigationCallback,
            addressesApi = addressesApi,
            leoRegion = leoRegion,
            tracker = tracker,
        )
    }

    /**
     * The when has no else branch, so a new TrackedStep subtype does not compile until it gets a
     * branch here. ParkingTypeDetail is matched by type and its data is not read, because the
     * builder goes by the stored parking type. navigation is passed to parameters of three
     * different types, so CombinedServiceApi has to be usable as each of them.
     */
    fun createStepView(
        contractId: String,
        step: TrackedStep,
        repository: GaltaLiaRepository,
        navigation: CombinedServiceApi,
        tracker: EventHandler,
        context: Context,
        melrovikApi: AlohomoraClientHolder,
        leoRegion: Country,
    ): Fragment {
        return when (step) {
            // Both address-based steps take the address API from the transport of melrovikApi.
            TrackedStep.ContractStep -> buildVehicleStep(
                context = context,
                repository = repository,
                navigationCallback = navigation,
                addressesApi = melrovikApi.transport.addressSearchApi(),
                tracker = tracker,
                leoRegion = leoRegion,
            )
            TrackedStep.ParkingStep -> buildAddressesStep(
                context = context,
                repository = repository,
                navigationCallback = navigation,
                addressesApi = melrovikApi.transport.addressSearchApi(),
                tracker = tracker,
                leoRegion = leoRegion,
            )
            // VehicleStep is served by buildPaymentStep, the parking type storage screen.
            TrackedStep.VehicleStep -> buildPaymentStep(
                repository = repository,
                navigationCallback = navigation,
                tracker = tracker,
            )
            is TrackedStep.ParkingTypeDetail -> buildParkingTypeStep(
                repository = repository,
                navigationCallback = navigation,
                tracker = tracker,
            )
        }
    }
}
