/*
 * Navigation contract that moves away from a rules presenter, optionally toward a given contract.
 */
package app.contract.navigation

import presenter.RulesPresenter

interface ContractNavigator {
    public fun navigateFrom(from: RulesPresenter)
    public fun navigateToContract(contractId: String, from: RulesPresenter)
}
