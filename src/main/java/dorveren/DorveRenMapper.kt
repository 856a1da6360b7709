/*
 * Turns a contract with its declaration into an initial DorveRenViewState. The contract becomes
 * card view data through ContractCardViewDataMapper, type and value pass through unchanged, and
 * every flag starts false.
 */
package dorveren

import android.content.Context
import app.contract.list2.ContractCardViewDataMapper
import app.contract18.ContractWithDeclaration
import deals.code.DealValueType

class DorveRenMapper(context: Context) {
    private val dataSource = ContractCardViewDataMapper(context)
    fun createViewState(
        type: DealValueType?,
        value: Double?,
        contractWithDeclaration: ContractWithDeclaration?
    ): DorveRenViewState? {
        if (contractWithDeclaration == null) {
            return null
        }
        val contract = dataSource.toCard(contractWithDeclaration)
        // A null card from toCard gives null, as does a null input, so any returned state holds a
        // non-null contract.
        return if (contract != null) {
            DorveRenViewState(
                type = type,
                value = value,
                contract = contract,
                isLoading = false,
                isApplyEnabled = false,
                displayConfirmationDialog = false
            )
        } else null
    }
}
