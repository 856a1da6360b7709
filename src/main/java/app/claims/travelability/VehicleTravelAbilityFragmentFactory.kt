/*
 * Builds a VehicleTravelAbilityFragment from generic claim storages. It first checks their
 * concrete types, then wraps the client's assistance API in a remote data source and a repository.
 * That repository goes, with the contract id and navigation, into a new view model, which is
 * handed to newInstance with the region detector and tracker.
 */
package app.claims.travelability

import analytics.EventHandler
import app.assistance12.AssistanceRepositoryImpl
import app.claims.assistance.AssistanceRemoteDataSource
import mitatra.DeclarationStep
import app.network.client.AlohomoraClientHolder
import claim2.ClaimStorage
import garage.appointment.AppointmentHolder
import naturestorage.NatureStorageState
import region.CountryDetector

object VehicleTravelAbilityFragmentFactory {

    fun createFragment(
        contractId: String?,
        storage: ClaimStorage,
        garageStorage: ClaimStorage,
        natureStorage: ClaimStorage,
        melrovikApi: AlohomoraClientHolder,
        regionProvider: CountryDetector,
        navigation: DeclarationStep?,
        tracker: EventHandler,
    ): VehicleTravelAbilityFragment {
        // Each check throws IllegalStateException with the same message on a type mismatch; after
        // it, storage is smart-cast to VehicleTravelAbilityStorage for the view model.
        check(storage is VehicleTravelAbilityStorage) { "Attempt to cast an incompatible storage" }
        check(garageStorage is AppointmentHolder) { "Attempt to cast an incompatible storage" }
        check(natureStorage is NatureStorageState) { "Attempt to cast an incompatible storage" }
        val apiImpl = melrovikApi.transport.assistanceApi().let(::AssistanceRemoteDataSource)
        val bridge = AssistanceRepositoryImpl(apiImpl)
        val viewModel = CDVehicleTravelAbilityViewModel(
            contractId,
            storage,
            repository = bridge,
            navigation = navigation,
        )

        return VehicleTravelAbilityFragment.newInstance(viewModel, regionProvider, tracker)
    }

}
