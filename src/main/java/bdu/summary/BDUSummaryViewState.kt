/*
 * Immutable screen state with owner, IBAN and contract cards; it defaults to no cards, not loading
 * and no error.
 */
package bdu.summary

import app.contract.list2.ContractCardViewData

data class BDUSummaryViewState(
    val owner: String,
    val iban: String,
    val contractsViewDataList: List<ContractCardViewData> = listOf(),
    val isLoading: Boolean = false,
    val hasError: Boolean = false
)
