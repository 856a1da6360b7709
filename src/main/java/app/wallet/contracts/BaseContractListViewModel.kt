/*
 * Defines what the contract list screen asks of its view model: a lifecycle-aware base that
 * exposes a read-only view-state stream, plus navigation, sign-in, error-clearing and fetch
 * actions that subclasses implement.
 */
package app.wallet.contracts

import app.common.viewmodel.LifecycleAwareBase
import kotlinx.coroutines.flow.StateFlow
import wallet.contract.view.WalletContractListViewState

abstract class BaseContractListViewModel : LifecycleAwareBase() {

    abstract val state: StateFlow<WalletContractListViewState>

    abstract fun onContractSelected(contractId: String)

    abstract fun openProfile()

    abstract fun openWallet()

    abstract fun openHelp()

    abstract fun requestSignIn()

    abstract fun clearError()

    abstract fun fetchContracts()

    abstract fun retryFetchIfLoading()
}
