/*
 * Resolved content of a contract list screen: string resources plus the cards to show.
 */
package app.contract.list2

import androidx.annotation.StringRes

data class ContractListViewData(
    @StringRes val title: Int?,
    @StringRes var description: Int?,
    @StringRes var emptyListDescription: Int?,
    var contracts: List<ContractCardViewData>,
    @StringRes val contractNotFoundActionButton: Int?
)
