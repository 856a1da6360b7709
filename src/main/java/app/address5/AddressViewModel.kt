/*
 * Keeps the address screen's state in one StateFlow, seeded from the stored address, and lets the
 * base form class read and write form data through it. On Next, the form is built into a residence
 * and saved with the billing flag. A remote request is then launched, and its result and
 * completion update the error and in-progress flags. Searches go straight to the navigation
 * source.
 */
package app.address5

import addressform.AddressFormViewModel
import analytics.EventHandler
import app.address.data.AddressRepository
import app.address.form.AddressFormContext
import app.address.form.AddressFormMapper
import app.address.form.AddressFormViewData
import coroutines.CoroutineContextProvider
import app.search.data.SearchDataSource
import app.subscription.search2.SearchViewContext
import app.tree.TreeView
import data.address.AddressSearchFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AddressViewModel(
    addressFormContext: AddressFormContext,
    addressFormRepository: AddressSearchFactory,
    addressMapper: AddressFormMapper,
    private val repository: AddressRepository,
    private val navigation: SearchDataSource,
    private val addressViewStateMapper: AddressViewStateMapper,
    coroutineContextProvider: CoroutineContextProvider = CoroutineContextProvider(),
    tracker: EventHandler,
) : AddressFormViewModel(
    addressFormContext = addressFormContext,
    repository = addressFormRepository,
    addressMapper = addressMapper,
    coroutineContextProvider = coroutineContextProvider,
    tracker = tracker,
) {
    companion object {
        private val TAG = AddressViewModel::class.java.simpleName
    }

    /**
     * Built once at construction: the stored address is mapped to form data and then to the full
     * view state.
     */
    private val initialState = addressViewStateMapper.map(
        addressData = addressMapper.mapAddress(repository.getAddress()),
    )
    private val stateFlow = MutableStateFlow(initialState)
    val state: StateFlow<AddressViewState>
        get() = stateFlow

    /**
     * The base form class reads and writes form data through this property, so each form edit
     * becomes a copy of the current state with only formViewData replaced.
     */
    override var formState: AddressFormViewData
        get() = state.value.formViewData

        set(value) {
            stateFlow.update {
                it.copy(formViewData = value)
            }
        }

    override fun setLoading(isLoading: Boolean) {
        stateFlow.update {
            it.copy(isLoading = isLoading)
        }
    }

    /**
     * didRequestNext stops early while this flag is null, so the screen must set it before Next
     * can save anything.
     */
    fun setBillingAddressIdentical(isBillingAddressIdentical: Boolean) {
        stateFlow.update {
            it.copy(isBillingAddressIdentical = isBillingAddressIdentical)
        }
    }

    /**
     * Does nothing if the form cannot be built into a residence or the billing flag is unset.
     * Otherwise the address is saved before the remote request is launched in scope.
     */
    fun didRequestNext() {
        val residenceItem = buildResidence(sResidenceViewState = state.value.formViewData) ?: return
        val isBillingAddressIdentical = state.value.isBillingAddressIdentical ?: return

        repository.saveAddress(
            address = residenceItem,
            isBillingAddressIdentical = isBillingAddressIdentical,
        )

        // Set before the remote call. It is reset once the request completes, so Next can be sent
        // again, for example after the user comes back to this screen.
        stateFlow.update { it.copy(didRequestNext = true) }

        scope.launch {
            navigation.requestRemote(
                remoteResult = { result ->
                    stateFlow.update {
                        // A failed remote result raises the error toast, which clearErrors lowers.
                        it.copy(isValid = result.isFailure)
                    }
                }, completion = {
                    stateFlow.update {
                        it.copy(didRequestNext = false)
                    }
                }
            )
        }
    }

    override fun performSearch(data: String, searchRepo: TreeView, searchViewContext: SearchViewContext) {
        navigation.search(
            data = data,
            searchRepo = searchRepo,
            searchViewContext = searchViewContext,
        )
    }

    fun clearErrors() {
        stateFlow.update { it.copy(isValid = false) }
    }
}
