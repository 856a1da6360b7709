/*
 * Declares the contract an address-search screen exposes: navigation callbacks, starting a search,
 * choosing a proposal, handling and clearing an action, and the screen's view data published as a
 * StateFlow that observers collect.
 */
package app.address.search

import app.common.viewmodel.LifecycleAwareBase
import app.garage.location2.DalroLioAction
import app.garage.location2.GSDalroLioViewData as DalroLioViewData
import app.garage.location2.GSGarageSearchLocationProposalViewData as GarageSearchLocationProposalViewData
import app.subscription.search2.SearchViewContext
import kotlinx.coroutines.flow.StateFlow

abstract class AddressSearchBase : LifecycleAwareBase() {
    abstract fun goBack()
    abstract fun openAddressForm()
    abstract fun openManualEntry()
    abstract fun searchAddress(searchViewContext: SearchViewContext)
    abstract fun handleAction(action: DalroLioAction)
    abstract fun resetAction()
    abstract val state: StateFlow<DalroLioViewData>
    abstract fun selectProposal(proposal: GarageSearchLocationProposalViewData)
}
