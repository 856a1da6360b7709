/*
 * Holds the billing address step's state in a StateFlow that is seeded once from AddressHolder
 * with the stored billing and product addresses. The screen observes state() and calls
 * setSameAsProductAddress, resetSelection and submitAddress. Submitting writes the chosen address
 * to storage.billingAddress, then either raises the same-address dialog flag or resets navigation.
 * Form edits reach the state through the overridden formState property, and searches go to the
 * navigation callbacks.
 */
package app.address6

import app.address.Address2
import calnovia.AddressHolder
import app.address.form.Address
import app.address.form.AddressFormContext
import app.address.form.AddressFormMapper
import app.address.form.AddressFormViewData
import app.address.match.AddressComparator
import analytics.EventHandler
import coroutines.CoroutineContextProvider
import app.search5.SearchViewCallbacks
import app.subscription.search2.SearchViewContext
import app.tree.TreeView
import addressform.AddressFormViewModel
import data.address.AddressSearchFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * navigation is nullable, and when it is null, goBack, search and the reset after submitting do
 * nothing.
 */
class BillingAddressViewModel(
    addressFormContext: AddressFormContext,
    addressFormRepository: AddressSearchFactory,
    addressMapper: AddressFormMapper,
    private val storage: AddressHolder,
    private val navigation: SearchViewCallbacks?,
    coroutineContextProvider: CoroutineContextProvider = CoroutineContextProvider(),
    private val validator: AddressComparator,
    tracker: EventHandler,
    isPno: Boolean,
) : AddressFormViewModel(
    addressFormContext = addressFormContext,
    repository = addressFormRepository,
    addressMapper = addressMapper,
    coroutineContextProvider = coroutineContextProvider,
    tracker = tracker,
) {

    private val pnoEnabled = isPno

    /**
     * Computed once at construction. An empty stored billing address becomes null form input, and
     * otherwise each null field becomes "" before mapping.
     */
    private val viewState: HSBillingAddressViewState = run {
        val billing = storage.billingAddress
        val address = if (billing.isEmpty()) {
            null
        } else {
            Address(
                address = billing.street ?: "",
                zipCode = billing.postalCode ?: "",
                additional = billing.complement ?: "",
                city = billing.city ?: "")
        }

        val formData = addressMapper.mapAddress(address)

        val product = storage.productAddress
        val productAddress = ProductAddressViewState(
            additional = product.complement,
            city = product.city,
            street = product.street,
            zipCode = product.postalCode)

        HSBillingAddressViewState(
            addressFormViewData = formData,
            isLoading = false,
            productAddress = productAddress)
    }

    /**
     * Every change goes through update with copy, so each change is applied atomically and
     * untouched fields keep their values.
     */
    private val stateFlow = MutableStateFlow(viewState)

    /**
     * Reads and writes the form part of the same flow, so form changes made through this property
     * reach the collectors of state().
     */
    override var formState: AddressFormViewData
        get() = state().value.addressFormViewData
        set(value) = stateFlow.update { state -> state.copy(addressFormViewData =value) }

    override fun setLoading(isLoading: Boolean) {
        stateFlow.update { state -> state.copy(isLoading = isLoading) }
    }

    /**
     * Answering yes submits at once and stores the product address as billing. Answering no only
     * reveals the form and waits for submitAddress.
     */
    fun setSameAsProductAddress(isSame: Boolean) {
        stateFlow.update { state -> state.copy(isSameThanProductAddress = isSame) }
        if (isSame) {
            submitAddress()
        }
    }

    fun goBack() {
        navigation?.onBack()
    }

    /**
     * Clears only the dialog flag, and the billing address already written to storage stays.
     */
    fun resetSelection() {
        stateFlow.update { state -> state.copy(displayPnoSameAddress = false) }
    }

    fun state(): StateFlow<HSBillingAddressViewState> = stateFlow

    fun submitAddress() {
        // Does nothing while the question is unanswered. If the form yields no residence, ?:
        // return leaves the whole method before storage is touched.
        stateFlow.value.isSameThanProductAddress?.let {
            val address: Address2 = if (it) {
                // Source address is product address
                storage.productAddress
            } else {
                // Create address from search form
                buildResidence(state().value.addressFormViewData)
                    ?.let { address ->
                        Address2(
                            city = address.city,
                            postalCode = address.zipCode,
                            street = address.address,
                            complement = address.additional
                    )
                }
            } ?: return

            // Written before the comparison below, which reads both addresses back from storage.
            storage.billingAddress = address

            // Show user notification if billing is the same of product
            if (validator.sameAddress(storage.billingAddress, storage.productAddress) &&
                pnoEnabled
            ) {
                // In this case navigation is not reset here, and the dialog takes over.
                stateFlow.update { state -> state.copy(displayPnoSameAddress = true) }
            } else {
                navigation?.reset()
            }
        }
    }

    /**
     * Delegates the search to navigation.startSearch with the text taken from searchViewContext.
     */
    override fun performSearch(
        data: String,
        searchRepo: TreeView,
        searchViewContext: SearchViewContext,
    ) {
        navigation?.startSearch(
            data = searchViewContext.text,
            searchRepo = searchRepo,
            searchViewContext = searchViewContext)
    }
}
