/*
 * Declares the operations an address screen view model offers: reading its UI state, publishing
 * form edits, subscribing and unsubscribing, opening a field editor, toggling billing editability
 * and confirming.
 */
package app.address2

import addressview.SAddressViewState as AddressViewState
import app.address.Address2
import app.address.AddressForm
import app.common.viewmodel.LifecycleAwareBase
import fr.melrovik.patronum.edit_text.PatronumEditText
import kotlinx.coroutines.flow.StateFlow

abstract class AddressViewModelBase: LifecycleAwareBase() {
    abstract fun getUiState(): StateFlow<AddressViewState>
    abstract fun setSetupState()
    abstract fun publishAddress(query: AddressForm)
    abstract fun subscribe()
    abstract fun unsubscribe()
    abstract fun openFieldEditor(address: Address2, view: PatronumEditText, fieldType: SAddressViewModel.FieldType)
    abstract fun setEditable(editable: Boolean)
    abstract fun confirm()
}
