/*
 * Detail screen state: optional mapped data plus error and loading flags.
 */
package app.contract.model

data class ContractDetailViewState(
    val contractDetailViewData: ContractDetailViewData? = null,
    val hasError: Boolean = false,
    val loading: Boolean = false
)
