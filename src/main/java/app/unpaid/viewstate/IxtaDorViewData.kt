/*
 * Display data for one unpaid bill: contract card, amount and tracker contract type.
 */
package app.unpaid.viewstate

import app.contract.list2.ContractCardViewData
import app.housing2.ContractType3

data class IxtaDorViewData(
    val contractInfo: ContractCardViewData,
    val amount: Double,
    val contractTypeTrackerValue: ContractType3
)
