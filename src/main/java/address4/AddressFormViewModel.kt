/*
 * Holds the billing address form state in a StateFlow seeded from the stored address. The base
 * form view model reads and writes that state through formState and setLoading. Each change goes
 * through update with copy, so the form data and the loading flag change independently and neither
 * overwrites the other. submit builds an address from the current form data, saves it to the
 * repository and closes the navigation, and search requests are forwarded to the navigation.
 */
package address4

import addressform.AddressFormViewModel as BaseAddressFormViewModel
import address3.AddressRepository
import analytics.EventHandler
import app.address.form.AddressFormContext
import app.address.form.AddressFormMapper
import app.address.form.AddressFormViewData
import coroutines.CoroutineContextProvider
import app.search2.SearchView2
import app.subscription.search2.SearchViewContext
import app.tree.TreeView
import billing.address.AMBillingAddressViewState as BillingAddressViewState
import data.address.AddressSearchFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class AddressFormViewModel(
    addressFormContext: AddressFormContext,
    addressFormRepository: AddressSearchFactory,
    addressMapper: AddressFormMapper,
    private val repository: AddressRepository,
    private val navigation: SearchView2,
    coroutineContextProvider: CoroutineContextProvider = CoroutineContextProvider(),
    tracker: EventHandler,

    ) : BaseAddressFormViewModel(
    addressFormContext,
    addressFormRepository,
    addressMapper,
    coroutineContextProvider,
    tracker
) {
    /**
     * Built once at construction from the repository's current address, so later changes in the
     * repository do not reach this form while the view model lives.
     */
    private val initialState = BillingAddressViewState(
        addressFormViewData = addressMapper.mapAddress(repository.getAddress()),
        isLoading = false
    )

    private val stateFlow = MutableStateFlow(initialState)

    val state: StateFlow<BillingAddressViewState> get() = stateFlow

    fun submit() {
        val data = state.value.addressFormViewData
        // When buildResidence yields null, submit returns here, so nothing is saved and the
        // navigation stays open.
        val address = buildResidence(data) ?: return
        repository.saveAddress(address)
        navigation.close()
    }

    /**
     * The getter reads the same flow that state exposes, so the base class and observers always
     * see one shared copy of the form data.
     */
    override var formState: AddressFormViewData
        get() = state.value.addressFormViewData
        set(formState) {
            stateFlow.update { it.copy(addressFormViewData = formState) }
        }

    override fun setLoading(loading: Boolean) {

        stateFlow.update { it.copy(isLoading = loading) }

    }

    override fun performSearch(
        data: String,
        searchRepo: TreeView,
        searchViewContext: SearchViewContext
    ) {
        // Only the text from searchViewContext is passed as the query, together with the tree view
        // and the context itself.
        navigation.search(searchViewContext.text, searchRepo, searchViewContext)
    }

    companion object {
        private val TAG = AddressFormViewModel::class.java.simpleName
    }
}
