/*
 * Builds and updates the checkable contract list state for bank details. createViewState maps
 * contracts to cards, marks the selected ones and puts the source contract first;
 * selectAllContracts and toggleContract return changed copies of an existing state. Each path
 * recomputes the bulk action and canContinue from the new list with the same rules, and the given
 * state is never modified.
 */
package talvoro

import android.content.Context
import app.contract.list2.ContractCardViewDataMapper
import app.contract18.ContractWithDeclaration

class BankDetailsContractListMapper(context: Context) {

    private val contractCardMapper = ContractCardViewDataMapper(context)

    fun createViewState(
        sourceContractId: String,
        selectedContractIds: List<String>,
        contracts: List<ContractWithDeclaration>,
    ): BankDetailsContractListViewState {
        // Contracts for which the card mapper returns null are dropped, so the list can be shorter
        // than contracts. A row is checked when its contract id is in selectedContractIds; ids
        // there that match no contract are ignored.
        val contractViewDataList = contracts.mapNotNull {
            val isChecked = selectedContractIds.contains(it.contract.contractId)
            val cardViewData = contractCardMapper.toCard(it)
            return@mapNotNull if (cardViewData != null)
                CheckableContractViewData(isChecked, cardViewData)
            else
                null
        }.sortedWith(SourceContractComparator(sourceContractId))

        val multipleSelectionAction = computeSelectionAction(contractViewDataList)
        // Continuing needs at least one checked row, so an empty list gives false.
        val canContinue = contractViewDataList.any { it.isChecked }

        return BankDetailsContractListViewState(
            isLoading = false,
            contractViewDataList = contractViewDataList,
            multipleSelectionAction = multipleSelectionAction,
            canContinue = canContinue
        )
    }

    fun selectAllContracts(
        state: BankDetailsContractListViewState,
        isListChecked: Boolean
    ): BankDetailsContractListViewState {
        val newContractViewDataList =
            state.contractViewDataList.map { it.copy(isChecked = isListChecked) }
        val multipleSelectionAction = computeSelectionAction(newContractViewDataList)
        val canContinue = newContractViewDataList.any { it.isChecked }

        return state.copy(
            contractViewDataList = newContractViewDataList,
            multipleSelectionAction = multipleSelectionAction,
            canContinue = canContinue
        )
    }

    /**
     * Flips only rows whose card contract id equals contractId. An unknown id leaves every row as
     * it was, but the action and canContinue are still recomputed.
     */
    fun toggleContract(
        state: BankDetailsContractListViewState, contractId: String
    ): BankDetailsContractListViewState {
        val newContractViewDataList =
            state.contractViewDataList.map {
                if (it.contractCardViewData.contractId == contractId)
                    it.copy(isChecked = !it.isChecked)
                else
                    it
            }
        val multipleSelectionAction = computeSelectionAction(newContractViewDataList)
        val canContinue = newContractViewDataList.any { it.isChecked }

        return state.copy(
            contractViewDataList = newContractViewDataList,
            multipleSelectionAction = multipleSelectionAction,
            canContinue = canContinue
        )
    }

    /**
     * Branches are tried in order. For three rows, 0 or 1 checked gives SelectAll, 2 gives
     * SelectNonePartial and 3 gives SelectNone. Because 0..1 is tested first, an empty list and a
     * one-row list with that row checked both give SelectAll.
     */
    private fun computeSelectionAction(newContractViewDataList: List<CheckableContractViewData>): MultipleSelectionAction {
        val isCheckedCount = newContractViewDataList.count { it.isChecked }
        val multipleSelectionAction = when (isCheckedCount) {
            in 0..1 -> MultipleSelectionAction.SelectAll
            newContractViewDataList.size -> MultipleSelectionAction.SelectNone
            else -> MultipleSelectionAction.SelectNonePartial
        }
        return multipleSelectionAction
    }

    // Puts the source contract before all the others.
    private class SourceContractComparator(
        private val sourceContractId: String
    ): Comparator<CheckableContractViewData> {
        /**
         * Ranks the source contract 0 and every other contract 1. sortedWith is stable, so the
         * others keep their input order, and a list with no matching id is left unchanged.
         */
        override fun compare(o1: CheckableContractViewData?, o2: CheckableContractViewData?) =
            compareValues(
                if(o1!!.contractCardViewData.contractId != sourceContractId) 1 else 0,
                if(o2!!.contractCardViewData.contractId != sourceContractId) 1 else 0
            )
    }
}
