/*
 * Declares the contract a quote details screen model fulfils: a state flow of
 * PeldaNixDetailsViewState plus three user actions.
 */
package galvavex

import app.common.viewmodel.LifecycleAwareBase
import app.wallet.quotes2.PeldaNixDetailsViewState
import kotlinx.coroutines.flow.StateFlow

abstract class BaseQuotesDetailsViewModel : LifecycleAwareBase() {
    abstract val uiState: StateFlow<PeldaNixDetailsViewState>

    abstract fun requestNewQuote()

    abstract fun subscribe()

    abstract fun goBack()
}
