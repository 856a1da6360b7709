/*
 * Declares what a bank details view model must provide: a read-only state flow plus start, stop
 * and cleared lifecycle callbacks.
 */
package bankdetails2

import app.common.viewmodel.LifecycleAwareBase
import bank.details.BankDetailsViewState
import kotlinx.coroutines.flow.StateFlow

abstract class BankDetailsViewModelBase : LifecycleAwareBase() {

    abstract val state: StateFlow<BankDetailsViewState>

    abstract fun onStart()

    abstract fun onStop()

    abstract fun onCleared()
}
