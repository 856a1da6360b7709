/*
 * Holds the residence address form in a StateFlow seeded from the stored address, and the
 * address-form base class reads and writes it through formState and setLoading. Each form change
 * also re-resolves the parking-address state, while setParkingAddressIdentical overrides it with a
 * Custom value. Searches go to the navigator, and save stores the address with the parking flag
 * before resetting or closing navigation.
 */
package app.residence3

import addressform.AddressFormViewModel
import analytics.EventHandler
import app.address.form.AddressFormContext
import app.address.form.AddressFormMapper
import app.address.form.AddressFormViewData
import app.address.repository.AddressRepository
import coroutines.CoroutineContextProvider
import app.residence2.ParkingAddressState
import app.residence2.ResidenceStateMapper
import app.residence2.SResidenceViewState as ResidenceViewState
import app.subscription.search2.SearchViewContext
import app.tree.TreeView
import data.address.AddressSearchFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import search3.SearchNavigator

class ResidenceViewModel(
    addressFormContext: AddressFormContext,
    addressFormRepository: AddressSearchFactory,
    addressMapper: AddressFormMapper,
    private val repository: AddressRepository,
    private val navigation: SearchNavigator?,
    private val residenceViewStateMapper: ResidenceStateMapper,
    coroutineContextProvider: CoroutineContextProvider = CoroutineContextProvider(),
    tracker: EventHandler
) : AddressFormViewModel(addressFormContext, addressFormRepository, addressMapper, coroutineContextProvider, tracker), ResidenceActions {

    companion object {
        private val TAG = ResidenceViewModel::class.java.simpleName
    }

    /**
     * Built once at construction from the repository's current address, so later repository
     * changes do not refresh it.
     */
    private val initialState = residenceViewStateMapper.createResidenceState(
        residenceContext = addressFormContext,
        address = addressMapper.mapAddress(repository.getAddress())
    )
    private val state = MutableStateFlow(initialState)

    override fun getState(): StateFlow<ResidenceViewState> {
        return state
    }

    override fun save() {
        val formViewData = state.value.addressFormViewData
        // Nothing is saved and no navigation happens when buildResidence yields null or the
        // parking choice is still null.
        val address = buildResidence(formViewData) ?: return
        val parkingAddressIdentical = state.value.parkingAddressState.parkingAddressIdentical ?: return
        repository.saveAddress(address, parkingAddressIdentical)

        // A matching parking address resets the navigator and a different one closes it; a null
        // navigator skips both.
        if (parkingAddressIdentical) {
            navigation?.reset()
        } else {
            navigation?.close()
        }
    }

    /**
     * The data argument is ignored, and the search starts from the context's text.
     */
    override fun performSearch(
        data: String,
        searchRepo: TreeView,
        searchViewContext: SearchViewContext
    ) {
        navigation?.startSearch(searchViewContext.text, searchRepo, searchViewContext)
    }

    /**
     * Writes go through update, so the form data and the parking state derived from it change
     * together in one atomic step.
     */
    override var formState: AddressFormViewData
        get() = state.value.addressFormViewData
        set(value) {
        state.update {
            it.copy(
                addressFormViewData = value,
                parkingAddressState = residenceViewStateMapper.resolveParkingState(
                    addressFormViewData = value,
                    parkingAddressState = it.parkingAddressState
                )
            )
        }
    }

    override fun setLoading(isLoading: Boolean) {
        state.update {
            it.copy(isLoading = isLoading)
        }
    }

    override fun setParkingAddressIdentical(isParkingAddressIdentical: Boolean) {
        state.update {
            // Replaces whatever was resolved from the form; later form edits pass this Custom
            // state to resolveParkingState as the previous state.
            it.copy(parkingAddressState = ParkingAddressState.Custom(isParkingAddressIdentical))
        }
    }
}
