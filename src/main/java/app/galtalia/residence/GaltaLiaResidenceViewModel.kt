/*
 * Keeps the residence address step's screen state in one StateFlow and sends the inherited address
 * form through it. formState and setLoading are overridden from AddressFormViewModel so that each
 * change becomes a copy of ASResidenceViewState. The state starts from the stored address, mapped
 * by addressMapper. onNextRequested saves the built address and the parking choice to
 * AddressRepository. It then asks SearchActions to load results and folds the outcome back into
 * the state.
 */
package app.galtalia.residence

import addressform.AddressFormViewModel
import analytics.EventHandler
import app.address.form.AddressFormContext
import app.address.form.AddressFormMapper
import app.address.form.AddressFormViewData
import app.address.repository.AddressRepository
import coroutines.CoroutineContextProvider
import app.search6.SearchActions
import app.subscription.search2.SearchViewContext
import app.tree.TreeView
import data.address.AddressSearchFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import residence.address.ASResidenceViewState
import residence.address.ASResidenceViewStateFactory

class GaltaLiaResidenceViewModel (addressFormContext: AddressFormContext,
                                     addressFormRepository: AddressSearchFactory,
                                    addressMapper: AddressFormMapper, private val repository: AddressRepository, private val navigation: SearchActions,
                                    private val residenceViewStateMapper: ASResidenceViewStateFactory, coroutineContextProvider: CoroutineContextProvider = CoroutineContextProvider(),
                                     tracker: EventHandler) :
    AddressFormViewModel(addressFormContext, addressFormRepository, addressMapper, coroutineContextProvider,tracker ) {

    /**
     * Built once from repository.getAddress() at construction. Later changes to that address do
     * not reach this state.
     */
    private val residenceState = residenceViewStateMapper.createInitialState(addressMapper.mapAddress(repository.getAddress()))

    /**
     * Every change below replaces the whole state through update and copy, so collectors receive a
     * new snapshot each time.
     */
    private val stateFlow = MutableStateFlow(residenceState)

    /**
     * The getter returns the same flow typed as StateFlow, so callers can observe it but cannot
     * set values.
     */
    val state: StateFlow<ASResidenceViewState>
        get() = stateFlow

    /**
     * Reads come from the current state's addressFormViewData. A write emits a new state with only
     * that field replaced, leaving loading, error and parking flags as they were.
     */
    override var formState: AddressFormViewData
        get() {
            return state.value.addressFormViewData
        }
        set(value) {
            stateFlow.update { residenceViewState -> residenceViewState.copy(addressFormViewData = value) }
        }


     /**
      * isLoading is also cleared by the loadResults callback in onNextRequested.
      */
     override fun setLoading(isLoading: Boolean) {
        stateFlow.update { residenceViewState -> residenceViewState.copy(isLoading = isLoading) }
    }

    fun onNextRequested() {
        val formState = state.value.addressFormViewData

        // If buildResidence returns null, the method returns without saving, flagging validation
        // or navigating.
        val address2 = buildResidence(formState) ?: return
        // Also stops while parkingAddressIdentical is null, meaning no parking choice has been
        // set.
        val isParkingIdentical = state.value.parkingAddressIdentical ?: return

        repository.saveAddress(address2, isParkingIdentical)

        // isValidatingStep is raised before the launch and reset in the callback whether the
        // result succeeds or fails.
        stateFlow.update { residenceViewState ->
            residenceViewState.copy(isValidatingStep = true)
        }
        scope.launch {
            // The callback ends loading and validation and copies result.isFailure into hasError.
            // That error flag stays set until clearErrors is called.
            navigation.loadResults { result ->
                stateFlow.update { state ->
                    state.copy(isLoading = false, hasError = result.isFailure, isValidatingStep = false)
                }

            }
        }
    }

    /**
     * The data argument is ignored; the search text is taken from searchViewContext.text.
     */
    override fun performSearch(data: String, searchRepo: TreeView, searchViewContext: SearchViewContext) {
        navigation.submitSearch(searchViewContext.text, searchRepo, searchViewContext);
    }

    fun clearErrors() {
        stateFlow.update { residenceViewState -> residenceViewState.copy(hasError = false) }
    }

    fun setParkingAddressIdentical(isParkingAddressIdentical: Boolean) {
        stateFlow.update { residenceViewState -> residenceViewState.copy(parkingAddressIdentical = isParkingAddressIdentical) }
    }


    companion object {
        private val TAG4: String = GaltaLiaResidenceViewModel::class.java.simpleName
    }
}
