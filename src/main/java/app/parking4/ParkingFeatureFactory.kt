/*
 * Assembles the residence address screen. The residence selection and parking holder back an
 * AddressRepository, which LocalAddressRepository wraps for the view model. Address completion
 * goes through a remote source over the search API, and field mapping uses a validator built for
 * the given region. The view model joins these with navigation and tracker, and
 * ResidenceFragment.newInstance receives it with the same tracker.
 */
package app.parking4

import address.residence.AddressSelection
import android.content.Context
import api.AddressSearchApi
import app.address.form.AddressFormContext
import app.address.form.AddressFormMapper
import app.address.repository.LocalAddressRepository
import app.address.validation.FieldValidator
import app.address8.AddressRepository
import app.addressform2.AddressFormRemoteDataSource
import app.galtalia.residence.GaltaLiaResidenceViewModel
import app.parking2.ParkingAddressHolder
import app.preview.ResidenceFragment
import app.search6.SearchActions
import analytics.EventHandler
import data.address.AddressCompletionRepository
import region.Country
import residence.address.ASResidenceViewStateFactory

object ParkingFeatureFactory {

    fun createScreen(
        context: Context,
        residenceStorage: AddressSelection,
        parkingStorage: ParkingAddressHolder,
        navigation: SearchActions,
        addressesApi: AddressSearchApi,
        leoRegion: Country,
        tracker: EventHandler
    ): ResidenceFragment {
        val addressRepository = AddressRepository(residenceStorage, parkingStorage)

        val localAddressRepository = LocalAddressRepository(addressRepository)

        // The remote data source gets null as its first argument and the API as its second, and
        // AddressFormContext below is likewise built from null.
        val addressCompletionRepository = AddressCompletionRepository(
            remoteDataSource = AddressFormRemoteDataSource(null, addressesApi),
            context = context
        )

        val viewModel = GaltaLiaResidenceViewModel(
            addressFormContext = AddressFormContext(null),
            addressFormRepository = addressCompletionRepository,
            addressMapper = AddressFormMapper(FieldValidator(leoRegion)),
            repository = localAddressRepository,
            navigation = navigation,
            residenceViewStateMapper = ASResidenceViewStateFactory,
            tracker = tracker
        )

        return ResidenceFragment.newInstance(viewModel, tracker)
    }
}
