/*
 * Holds what the contract detail view shows: header and actions are required, banner, members and
 * dialog may be null, and options and bottom actions default empty.
 */
package app.contract.model

import contract.management.ContractDialog

data class ContractDetailViewData(
    val stateBannerViewData: ContractStateBannerViewData?,
    val headerViewData: ContractHeaderViewData,
    val membersViewData: ContractMembersViewData?,
    val detailOptions: List<ContractDetailOption> = emptyList(),
    val detailActions: List<ContractDetailAction>,
    val bottomActions: List<ContractBottomAction> = emptyList(),
    val managementDialogType: ContractDialog? = null,
)
