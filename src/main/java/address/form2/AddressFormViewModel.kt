/*
 * Declares the state and actions an address form screen relies on: a birth-place view state flow
 * plus city, zip, picker and submit operations.
 */
package address.form2

import app.common.viewmodel.LifecycleAwareBase
import birthplace.state.SBirthPlaceViewState as BirthPlaceViewState
import kotlinx.coroutines.flow.StateFlow

abstract class AddressFormViewModel : LifecycleAwareBase() {

    abstract val state: StateFlow<BirthPlaceViewState>
    abstract fun searchCities()
    abstract fun showCityPicker()
    abstract fun submit()
    abstract fun setCity(newValue: String)
    abstract fun setZipCode(newValue: String)
}
