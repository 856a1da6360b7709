/*
 * Declares the address form contract: a state flow of form data, updates for the address and the
 * extra info, and a submit action.
 */
package address.zip

import app.common.viewmodel.LifecycleAwareBase
import app.parking.AddressFormViewData
import kotlinx.coroutines.flow.StateFlow

abstract class ZipCityFormViewModel: LifecycleAwareBase() {
    abstract val state: StateFlow<AddressFormViewData>
    abstract fun didUpdateAdditional(value: String)
    abstract fun didUpdateAddress(value: String)
    abstract fun submit()
}
