/*
 * Builds the list screen data by copying the context's string resources and mapping each contract
 * to a card; contracts whose card comes back null are left out, so the list can be shorter than
 * the input.
 */
package app.contract.list2

import app.contract18.ContractWithDeclaration

class ContractListViewDataMapper(
    private val contractCardViewDataMapper: ContractCardViewDataMapper
) {

    fun toListViewData(
        contractListContext: ContractListContext,
        contracts: List<ContractWithDeclaration>,
    ): ContractListViewData = contractListContext.run {
        ContractListViewData(
            title = title,
            description = description,
            emptyListDescription = contractNotFoundDescription,
            contracts = contracts.mapNotNull { contractCardViewDataMapper.toCard(it) },
            contractNotFoundActionButton = contractNotFoundActionButton
        )
    }
}
