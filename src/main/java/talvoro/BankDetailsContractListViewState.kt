/*
 * Immutable state for the bank details contract selection list.
 */
package talvoro

data class BankDetailsContractListViewState(
    val isLoading: Boolean,
    val contractViewDataList: List<CheckableContractViewData>,
    val multipleSelectionAction: MultipleSelectionAction,
    val canContinue: Boolean
)
