package app.contract.model

import contract.management.ContractDialog

/**
 * Header and actions are required. Banner, members and dialog may be null, and options and bottom
 * actions default to empty lists.
 */
data class ContractDetailViewData(
    val contractStateBannerViewData: ContractStateBannerViewData?,
    val contractHeaderViewData: ContractHeaderViewData,
    val contractMembersViewData: ContractMembersViewData?,
    val contractDetailOptions: List<ContractDetailOption> = emptyList(),
    val contractDetailActions: List<ContractDetailAction>,
    val contractBottomActions: List<ContractBottomAction> = emptyList(),
    val contractManagementDialogType: ContractDialog? = null,
)
