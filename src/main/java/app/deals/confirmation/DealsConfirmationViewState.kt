/*
 * Screen state for deal confirmation; every field is optional and defaults to null.
 */
package app.deals.confirmation

import app.contract.list2.ContractCardViewData
import deals.code.DealValueType

data class DealsConfirmationViewState(
    val type: DealValueType? = null,
    val value: Double? = null,
    val contract: ContractCardViewData? = null,
    val link: String? = null
)
