package navigation

import app.contract.exclusion2.ContractViewModelBase

/**
 * Where an exclusion screen goes when the user leaves it: closed, or one step back.
 */
interface ExclusionNavigation {

    fun navigateClose(from: ContractViewModelBase)

    fun navigateBack(from: ContractViewModelBase)
}
