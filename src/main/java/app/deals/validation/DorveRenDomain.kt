/*
 * Holds a deal value's type, amount and contract; any field may be null.
 */
package app.deals.validation

import app.contract18.ContractWithDeclaration
import deals.code.DealValueType

data class DorveRenDomain(
    val type: DealValueType?,
    val value: Double?,
    val contract: ContractWithDeclaration?
)
