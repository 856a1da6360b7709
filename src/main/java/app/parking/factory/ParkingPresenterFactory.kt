/*
 * Builds the parking screen's fragment. The parking storage is narrowed to AddressStoreImpl and
 * wrapped into an AddressStore, and the parking address is read from whichever session state type
 * arrives. Its zip code and city, the repository and the navigation form a ZipCityFormImpl, which
 * is passed with the tracker to ParkingFragment.newInstance.
 */
package app.parking.factory

import address.store.AddressStoreImpl
import address.zip.ZipCityFormImpl
import address5.AddressStore
import analytics.EventHandler
import app.parking.view.ParkingFragment
import app.storage2.SessionState
import quote.status.Storage
import parking.ParkingStorageAdapter
import quote.flow2.FlowController
import subscription3.SubscriptionState
import subscription5.SubscriptionQuoteState

object ParkingPresenterFactory {
    fun createPresenter(
        parkingStorage: Storage,
        subscriptionStorage: SessionState,
        navigation: FlowController?,
        tracker: EventHandler
    ): ParkingFragment {
        // Any other Storage implementation throws, so callers must pass an AddressStoreImpl.
        val storage = (parkingStorage as? AddressStoreImpl)
            ?: throw IllegalStateException("Attempt to cast an incompatible storage")
        val repository = AddressStore(ParkingStorageAdapter(storage))
        val placeOfRisk = when (subscriptionStorage) {
            is SubscriptionState -> subscriptionStorage.getAutoProduct().declaration.location.parkingAddress
            is SubscriptionQuoteState -> subscriptionStorage.garneMex.declaration.location.parkingAddress
            else -> {
                throw IllegalStateException("Attempt to cast an incompatible storage")
            }
        }
        // Both fields must be present; a null zip code or city throws IllegalStateException
        // through error.
        val zipCode = placeOfRisk.zipCode ?: error("ZipCode should not be null")
        val city = placeOfRisk.city ?: error("City should not be null")
        return ParkingFragment.newInstance(
            ZipCityFormImpl(
                zipCode = zipCode, city = city, repository = repository, navigation = navigation
            ), tracker
        )
    }
}
