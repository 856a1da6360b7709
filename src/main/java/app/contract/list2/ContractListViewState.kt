package app.contract.list2

/**
 * View state for the Contract list screen
 */
data class ContractListViewState(
    val isLoading: Boolean = false,
    val isBlockingLoading: Boolean = false,
    val viewData : ContractListViewData
){

}
