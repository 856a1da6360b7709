/*
 * Builds the parking address form screen. The stored parking address is wrapped in two repository
 * layers. Address completion uses a remote source over the search API. A field validator for the
 * given region drives the form mapper. These parts, plus navigation, the state factory object and
 * the tracker, go into ParkingAddressViewModel. The returned fragment gets that view model and the
 * same tracker.
 */
package app.parking.factory2

import android.content.Context
import analytics.EventHandler
import api.AddressSearchApi
import app.address.form.AddressFormContext
import app.address.form.AddressFormMapper
import app.address.ui2.ParkingAddressFragment
import app.address.validation.FieldValidator
import app.addressform2.AddressFormRemoteDataSource
import app.parking.address.ParkingAddressRepository
import app.parking2.ParkingAddressHolder
import app.search.contract.SearchActions
import address8.AddressRepositoryImpl
import data.address.AddressCompletionRepository
import parking2.ParkingAddressStateFactory
import parkingaddress.viewmodel.ParkingAddressViewModel
import region.Country

object ParkingModuleFactory {
    fun createParkingModule(
        context: Context,
        parkingStorage: ParkingAddressHolder,
        navigation: SearchActions,
        addressesApi: AddressSearchApi,
        leoRegion: Country,
        tracker: EventHandler
    ): ParkingAddressFragment {
        // The stored parking address is read and written through this repository, which the
        // general address repository then wraps.
        val parkingAddressRepository = ParkingAddressRepository(parkingStorage)
        val addressRepository = AddressRepositoryImpl(parkingAddressRepository)
        // Only the address search API is supplied; the first argument is null.
        val remoteSource: AddressFormRemoteDataSource = AddressFormRemoteDataSource(null, addressesApi)
        val addressCompletionRepository: AddressCompletionRepository =
            AddressCompletionRepository(remoteDataSource = remoteSource, context = context)
        val addressFormContext: AddressFormContext = AddressFormContext(null)
        // Field validation follows the rules for leoRegion, so the same form validates differently
        // for each country passed in.
        val addressFormMapper: AddressFormMapper = AddressFormMapper(FieldValidator(region = leoRegion))

        // ParkingAddressStateFactory is referenced as an object, so every screen shares the same
        // instance as its view state mapper.
        val factory = ParkingAddressStateFactory
        val viewModel = ParkingAddressViewModel(
            addressFormContext = addressFormContext,
            addressFormRepository = addressCompletionRepository,
            addressMapper = addressFormMapper,
            repository = addressRepository,
            navigation = navigation,
            residenceViewStateMapper = factory,
            tracker = tracker,
        )
        return ParkingAddressFragment.create(viewModel, tracker)
    }
}
