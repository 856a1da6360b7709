/*
 * Immutable input bundle for the confirmation screen; every field may be null.
 */
package app.deals.confirmation

import app.contract18.ContractWithDeclaration
import deals.code.DealValueType

data class DealsConfirmationContext(
    val type: DealValueType?,
    val value: Double?,
    val contract: ContractWithDeclaration?,
)
