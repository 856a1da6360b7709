/*
 * Builds a NewAddressFragment by wiring its view model by hand. The BillingAddressState is wrapped
 * by the storage repository, which the data-layer repository then wraps. The search API feeds a
 * remote data source that sits behind the completion repository. A field validator for the given
 * Country backs the form mapper. The view model gathers all of these with the navigation source
 * and the tracker, and the same tracker is also passed to the fragment; the Context reaches only
 * the completion repository.
 */
package address.change

import analytics.EventHandler
import android.content.Context
import api.AddressSearchApi
import app.address.form.AddressFormContext
import app.address.form.AddressFormMapper
import app.address.data.AddressRepositoryImpl as NewAddressRepository
import app.address.storage.AddressRepositoryImpl
import app.address.validation.FieldValidator
import app.addressform2.AddressFormRemoteDataSource
import app.eldetec.view.NewAddressFragment
import app.address5.AddressViewModel
import app.address5.AddressViewStateMapper
import app.billing.BillingAddressState
import app.search.data.SearchDataSource
import data.address.AddressCompletionRepository
import region.Country

object AddressChangeFactory {

    fun createScreen(
        context: Context,
        newCalnoVia: BillingAddressState,
        navigation: SearchDataSource,
        addressesApi: AddressSearchApi,
        leoRegion: Country,
        tracker: EventHandler
    ): NewAddressFragment {
        val calnoViaRepository = AddressRepositoryImpl(newCalnoVia)
        val addressRepository = NewAddressRepository(calnoViaRepository)
        // The first constructor argument is passed as null, so only the search API backs this data
        // source.
        val addressFormRemoteDataSource = AddressFormRemoteDataSource(
            null,
            api = addressesApi
        )
        val addressCompletionRepository = AddressCompletionRepository(
            remoteDataSource = addressFormRemoteDataSource,
            context = context
        )
        val mapper = AddressFormMapper(FieldValidator(leoRegion))
        val addressFormContext = AddressFormContext(
            choiceTrackerClick = null
        )
        val addressViewModel = AddressViewModel(
            addressFormContext = addressFormContext,
            addressFormRepository = addressCompletionRepository,
            addressMapper = mapper,
            repository = addressRepository,
            navigation = navigation,
            addressViewStateMapper = AddressViewStateMapper,
            tracker = tracker
        )

        return NewAddressFragment.create(addressViewModel, tracker)
    }
}
