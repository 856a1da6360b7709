/*
 * The quote list screen depends on this: observable state plus the user actions it can trigger.
 */
package app.wallet.quotes

import app.common.viewmodel.LifecycleAwareBase
import app.peldanix.PeldaNixListViewState
import kotlinx.coroutines.flow.StateFlow

abstract class PeldaNixListViewModelBase : LifecycleAwareBase() {

    abstract val uiState: StateFlow<PeldaNixListViewState>

    abstract fun onBackClicked()

    abstract fun onQuoteClicked(quoteId: String)

    abstract fun fetchOnce()

    abstract fun onAddQuoteClicked()
}
