/*
 * Declares the actions of a residence address screen: edit fields, start an address search,
 * observe state, save, and mark whether the parking address matches.
 */
package app.residence3

import app.address.form.AddressField
import app.residence2.SResidenceViewState as ResidenceViewState
import app.subscription.search2.SearchViewContext
import kotlinx.coroutines.flow.StateFlow

interface ResidenceActions {
    fun updateField(newValue: String, inputField: AddressField)
    fun searchAddress(searchViewContext: SearchViewContext)
    fun getState(): StateFlow<ResidenceViewState>
    fun save()

    fun setParkingAddressIdentical(isParkingAddressIdentical: Boolean)
}
