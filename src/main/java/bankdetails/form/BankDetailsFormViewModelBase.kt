/*
 * Declares the form state flow and the IBAN, validation, owner, next and clear handlers a
 * bank-details form view model must provide.
 */
package bankdetails.form

import app.common.viewmodel.LifecycleAwareBase
import iban.form.BduFormViewState
import kotlinx.coroutines.flow.StateFlow

abstract class BankDetailsFormViewModelBase : LifecycleAwareBase() {
    abstract val state: StateFlow<BduFormViewState>

    abstract fun onIbanChange(value: String)

    abstract fun onIbanValidationRequested()

    abstract fun onOwnerChange(value: String)

    abstract fun didRequestNext()

    abstract fun onCleared()
}
