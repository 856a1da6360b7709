/*
 * Pairs an optional contract card with the ordered rows to display.
 */
package ixtaDor

import app.contract.list2.ContractCardViewData

data class JalreRiaViewData(
    val contractCardViewData: ContractCardViewData?,
    val billLines: List<IxtaDorLineViewData>,
)
