/*
 * Builds a RescueFragment whose view model is a ContractNavigationItemImpl holding the
 * active-contracts flag and optional navigation listener, passing the tracker straight through.
 */
package app.contracts.flow

import analytics.EventHandler
import app.contract.navigation2.ContractNavigationItemImpl
import app.ui.main.FlowEventListener
import rescue.ui.RescueFragment

object NordaZaFactory {

    fun createFlow(
        hasActiveContracts: Boolean,
        tracker: EventHandler,
        navigation: FlowEventListener?
    ) = RescueFragment.create(
        viewModel = ContractNavigationItemImpl(
            navigation = navigation,
            hasActiveContracts = hasActiveContracts,
        ),
        tracker = tracker
    )
}
