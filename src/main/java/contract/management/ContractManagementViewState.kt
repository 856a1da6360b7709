/*
 * Pairs the offered contract actions with an optional dialog, null by default.
 */
package contract.management

data class ContractManagementViewState(
    val contractActions: List<ContractAction>,
    val dialog: ContractDialog? = null,
)
