/*
 * Drives the parking-address step of an address form and keeps its own state flow, which holds the
 * form data along with loading, error and validation flags. The base form view model reads and
 * writes the form through formState and reports loading through setLoading, and both are routed
 * into that flow. didRequestNext stores the built address and relies on the navigation callback to
 * clear the flags, while searches are handed to navigation.
 */
package parkingaddress.viewmodel

import addressform.AddressFormViewModel
import app.address.form.AddressFormContext
import app.address.form.AddressFormMapper
import app.address.form.AddressFormViewData
import app.search.contract.SearchActions
import app.subscription.search2.SearchViewContext
import app.tree.TreeView
import address8.AddressRepository
import analytics.EventHandler
import coroutines.CoroutineContextProvider
import data.address.AddressSearchFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import parking2.ASParkingAddressViewState
import parking2.ParkingAddressStateFactory

class ParkingAddressViewModel(
    addressFormContext: AddressFormContext,
    addressFormRepository: AddressSearchFactory,
    addressMapper: AddressFormMapper,
    private val repository: AddressRepository,
    private val navigation: SearchActions,
    private val residenceViewStateMapper: ParkingAddressStateFactory,
    coroutineContextProvider: CoroutineContextProvider = CoroutineContextProvider(),
    tracker: EventHandler
) : AddressFormViewModel(
    addressFormContext,
    addressFormRepository,
    addressMapper,
    coroutineContextProvider,
    tracker
) {
    /**
     * Seeded once from the address the repository holds at construction.
     */
    private val initialState = residenceViewStateMapper.create(
        addressMapper.mapAddress(
            repository.getAddress()
        )
    )

    private val mutableState = MutableStateFlow(initialState)
    val state: StateFlow<ASParkingAddressViewState> = mutableState

    /**
     * Setting replaces only the form data; the loading, error and step flags keep their values.
     */
    override var formState: AddressFormViewData
        get() {
            return state.value.addressFormViewData
        }
        set(newState) {
            // update retries on contention, so a concurrent change to one of the flags is not
            // lost.
            mutableState.update {
                it.copy(addressFormViewData = newState)
            }
        }

    override fun setLoading(isLoading: Boolean) {
        mutableState.update { it.copy(isLoading = isLoading) }
    }

    fun didRequestNext() {
        // When no address can be built from the form, nothing is saved and the state is left
        // untouched.
        val address = buildResidence(state.value.addressFormViewData) ?: return
        repository.saveAddress(address)
        // Set before launching, so the view shows validation in progress until the callback runs.
        mutableState.update { it.copy(isValidatingStep = true) }
        scope.launch {
            // The callback resets the loading and validating flags whatever the outcome; hasError
            // becomes true only for a failed result.
            navigation.loadResults { result ->
                mutableState.update { current ->
                    current.copy(
                        isLoading = false,
                        hasError = result.fold(onSuccess = { false }, onFailure = { true }),
                        isValidatingStep = false
                    )
                }
            }
        }
    }

    override fun performSearch(
        data: String,
        searchRepo: TreeView,
        searchViewContext: SearchViewContext
    ) {
        // The query comes from searchViewContext.text rather than from the data argument.
        navigation.submitSearch(
            searchViewContext.text,
            searchRepo,
            searchViewContext
        )
    }

    fun clearErrors() {
        mutableState.update { it.copy(hasError = false) }
    }

    companion object {
        private val TAG: String = ParkingAddressViewModel::class.java.simpleName
    }
}
