/*
 * Builds the confirmation view state from a deal type, value and contract, and returns null when
 * the contract or its card data is missing.
 */
package app.deals.confirmation

import android.content.Context
import app.contract.list2.ContractCardViewDataMapper
import app.contract18.ContractWithDeclaration
import deals.code.DealValueType

class ContractViewStateMapper(context: Context) {
    private val contractCardMapper = ContractCardViewDataMapper(context)

    fun createViewState(
        type: DealValueType?,
        value: Double?,
        contractWithDeclaration: ContractWithDeclaration?,
    ): DealsConfirmationViewState? {
        if (contractWithDeclaration == null) {
            return null
        }
        // A contract that the card mapper cannot turn into card data produces no view state at
        // all.
        val contract = contractCardMapper.toCard(contractWithDeclaration) ?: return null
        return DealsConfirmationViewState(type, value, contract)
    }
}
