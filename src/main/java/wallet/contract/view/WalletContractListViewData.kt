/*
 * Mutable wallet-list data holding a login flag, contract view states and a quote count.
 */
package wallet.contract.view

import app.contract9.ContractViewState

data class WalletContractListViewData(
        var isLoggedIn: Boolean = true,
        var contracts: List<ContractViewState> = emptyList(),
        var quotes: Int
)
