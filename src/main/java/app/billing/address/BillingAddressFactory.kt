/*
 * Builds the billing address fragment by assembling two paths into one AddressFormViewModel.
 * Saving goes through the repository chain that the function's own doc describes. Address
 * completion goes through the search API and a remote data source, wrapped by a completion
 * repository. The country decides field validation, and the fragment is created last around the
 * finished view model.
 */
package app.billing.address

import data.address.AddressCompletionRepository
import app.address.form.AddressFormContext
import app.address.form.AddressFormMapper
import app.addressform2.AddressFormRemoteDataSource
import address3.AddressRepositoryImpl
import app.address.validation.FieldValidator
import analytics.EventHandler
import android.content.Context
import address4.AddressFormViewModel
import app.contract.ui.BillingAddressFragment
import app.search2.SearchView2
import billing.address2.BillingAddressRepositoryImpl
import app.billing.address2.BillingAddressAccessor
import region.Country
import api.AddressSearchApi

object BillingAddressFactory {
    /**
     * Wires the address form to billing storage: AddressRepositoryImpl wraps
     * BillingAddressRepositoryImpl over billingCalnoVia.
     */
    fun createBillingAddressScreen(
        context: Context,
        billingCalnoVia: BillingAddressAccessor,
        navigation: SearchView2,
        addressesApi: AddressSearchApi,
        leoRegion: Country,
        tracker: EventHandler,
    ): BillingAddressFragment {
        val billingAddressRepository = BillingAddressRepositoryImpl(billingCalnoVia)
        val addressRepository = AddressRepositoryImpl(billingAddressRepository)
        // This data source and the completion repository built on it are what the view model
        // receives as addressFormRepository.
        val remoteDataSource = AddressFormRemoteDataSource(null, addressesApi)
        val useCase = AddressCompletionRepository(
            remoteDataSource = remoteDataSource,
            context = context,
        )
        val addressFormContext = AddressFormContext(null)
        // The validator inside the mapper applies the rules for leoRegion.
        val mapper = AddressFormMapper(FieldValidator(leoRegion))
        val addressViewModel = AddressFormViewModel(
            addressFormContext = addressFormContext,
            addressFormRepository = useCase,
            addressMapper = mapper,
            repository = addressRepository,
            navigation = navigation,
            tracker = tracker,
        )
        // The same tracker instance goes to both the view model and the fragment.
        return BillingAddressFragment.create(addressViewModel, tracker)
    }
}
