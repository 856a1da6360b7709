/*
 * Wallet contract list screen state that pairs the user and load status with the list data.
 */
package wallet.contract.view

import app.home3.HomeUserViewState
import app.state.LoadState
import app.state.Origin

data class WalletContractListViewState(
        val user: HomeUserViewState?,
        val state: LoadState = LoadState.Loading,
        val error: Origin? = null,
        val viewData: WalletContractListViewData,
        val isLoading: Boolean = false,
        val notConnectedError: Throwable? = null
) {
        /**
         * Reads the var contracts of viewData, so the result changes if that list is reassigned
         * later.
         */
        fun hasContracts(): Boolean = viewData.contracts.isNotEmpty()
}
