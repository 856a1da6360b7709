/*
 * Keeps a street-address form in a state flow seeded from the address store and from the given zip
 * and city values. Each edit copies the state with new text and validity, and submit saves the
 * address and extra info to the store and then resets the flow.
 */
package address.zip

import address5.AddressStore
import app.parking.AddressFormViewData
import coroutines.CoroutineContextProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import quote.flow2.FlowController

class ZipCityFormImpl(
    zipCode: String,
    city: String,
    private val repository: AddressStore,
    private val navigation: FlowController?,

    coroutineContextProvider: CoroutineContextProvider = CoroutineContextProvider(),
) : ZipCityFormViewModel() {

    private val initialState = AddressFormViewData(
        address = repository.address,
        zipCode = zipCode,
        city = city,
        canContinue = !repository.address.isNullOrBlank(),
        additional = repository.additionalInfo,
        isAddressInvalid= false
    )
    private val stateFlow: MutableStateFlow<AddressFormViewData> = MutableStateFlow(initialState)

    override val state: StateFlow<AddressFormViewData>
        get() = stateFlow

    override fun didUpdateAdditional(value: String) {
        stateFlow.update {
            it.copy(additional = value)
        }
    }

    override fun didUpdateAddress(value: String) {
        // Blank text, e.g. "   ", marks the address invalid and disables continuing; any other
        // text re-enables it.
        val isAddressInvalid = value.isBlank()
        stateFlow.update {
            it.copy(
                address = value,
                isAddressInvalid = isAddressInvalid,
                canContinue = !isAddressInvalid
            )
        }
    }

    override fun submit() {
        // Only a null address stops the save; the zip code and city in the state are not passed to
        // the store.
        val address = stateFlow.value.address ?: return
        repository.saveAddress(
            address = address,
            additional = stateFlow.value.additional
        )
        navigation?.reset()
    }

    companion object {
        private val TAG = ZipCityFormImpl::class.java.simpleName
    }
}
