/*
 * Holds the state of a multi-select list of contracts tied to a source contract. On creation it
 * loads the contracts and any saved selection and maps them into one state flow. The toggles then
 * rebuild that state through the mapper from the previous value. confirmSelection reads the
 * checked items back out, saves their ids and clears the navigation source.
 */
package wallet.contractchoice

import app.syvefen.datasource.SyveFenLocalDataSource
import coroutines.CoroutineContextProvider
import talvoro.BankDetailsContractListMapper
import talvoro.BankDetailsContractListViewState
import talvoro.MultipleSelectionAction
import contracts.data.ContractRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ContractsChoiceViewModel(
    private val sourceContractId: String,
    private val repository: ContractRepository,
    private val navigation: SyveFenLocalDataSource?,
    private val mapper: BankDetailsContractListMapper,
    private val coroutineDispatcher: CoroutineContextProvider = CoroutineContextProvider(),
) : ContractsChoiceViewModelBase() {

    /**
     * Shown until the init load finishes: loading, an empty list, nothing selected, and continue
     * disabled.
     */
    private val initialState = BankDetailsContractListViewState(
        isLoading = true,
        contractViewDataList = emptyList(),
        multipleSelectionAction = MultipleSelectionAction.SelectNone,
        canContinue = false,
    )

    private val stateFlow = MutableStateFlow(initialState)
    override val state: MutableStateFlow<BankDetailsContractListViewState> = stateFlow

    init {
        scope.launch {
            val contractList = repository.getContracts()
            stateFlow.update {
                // With no saved selection the source contract is preselected; for example, saved
                // [] with source "A" gives ["A"].
                mapper.createViewState(
                    sourceContractId = sourceContractId,
                    selectedContractIds = repository.getSelectedContractIds().ifEmpty { listOf(sourceContractId) },
                    contracts = contractList,
                )
            }
        }
    }

    override fun toggleContract(id: String) {
        stateFlow.update { previousState ->
            mapper.toggleContract(state = previousState, contractId = id)
        }
    }

    override fun toggleSelectAll() {
        // The current action decides the flag: SelectAll passes true to the mapper, while
        // SelectNone and SelectNonePartial pass false.
        val setToSelected = when (stateFlow.value.multipleSelectionAction) {
            MultipleSelectionAction.SelectNonePartial, MultipleSelectionAction.SelectNone -> false
            MultipleSelectionAction.SelectAll -> true
        }
        stateFlow.update { previousState ->
            mapper.selectAllContracts(state = previousState, isListChecked = setToSelected)
        }
    }

    override fun confirmSelection() {
        val selectedIds = stateFlow.value
            .contractViewDataList
            .filter { it.isChecked }
            .map { it.contractCardViewData.contractId }

        // When no contract is checked, nothing is saved and navigation is not cleared, so the
        // screen stays as it is.
        if (selectedIds.isEmpty()) return

        repository.saveSelectedContractIds(selectedIds)
        navigation?.clear()
    }

    companion object {
        private val TAG = ContractsChoiceViewModel::class.java.simpleName
    }
}
