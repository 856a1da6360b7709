/*
 * Wires a license-plate screen: the storage, session state and quote DAO form a local store, then
 * a repository, a vehicle-type validator and a view model, which with the tracker yield the
 * returned fragment.
 */
package app.insurance.factory

import app.licenseplate.PlateValidator
import app.licenseplate.viewmodel.LicensePlateViewModel
import app.licenseplate2.LicensePlateFragment
import app.licenseplate3.LicensePlateRepository
import app.licenseplate3.LocalLicensePlateStore
import app.quote4.QuoteDao
import app.search5.SearchViewCallbacks
import analytics.EventHandler
import app.storage2.SessionState
import licenseplate2.LicensePlateAccess
import quote.status.Storage

object InsuranceViewModelFactory {

    fun createViewModel(
        vehicleType: PlateValidator.VehicleType,
        navigation: SearchViewCallbacks,
        subscriptionStorage: SessionState,
        storage: LicensePlateAccess,
        quoteDao: QuoteDao,
        tracker: EventHandler
    ): LicensePlateFragment {

        // check throws IllegalStateException unless the access object is a Storage; the smart cast
        // then lets it be passed to the local store.
        check(storage is Storage) { "Attempt to cast an incompatible storage" }

        val licensePlateStore = LocalLicensePlateStore(
            storage,
            subscriptionStorage,
            quoteDao
        )

        val licensePlateRepository = LicensePlateRepository(licensePlateStore)
        val plateValidator = PlateValidator(vehicleType)
        val licensePlateViewModel = LicensePlateViewModel(licensePlateRepository, plateValidator, navigation)

        return LicensePlateFragment.newInstance(licensePlateViewModel, tracker)
    }
}
