/*
 * Builds the children screen by narrowing the shared storage to the children storage and wrapping
 * it in an items repository, then a local repository. The navigation controller, a new eligibility
 * checker and the tracker are passed with these to a view model, and the returned fragment is
 * created from that view model.
 */
package app.flow2

import analytics.EventHandler
import app.children.BelteVelFragment
import app.eligibility2.ChildEligibilityChecker
import app.insurance.children.SBelteVelViewModel as BelteVelViewModel
import quote.status.Storage
import app.unpaid.local.IxtaDorLocalRepository
import insurance.children.SBelteVelStorage as BelteVelStorage
import items.ItemsRepository
import quote.flow2.FlowController

object FlowFactory {

    fun createFlow(
        navigation: FlowController,
        storage: Storage,
        tracker: EventHandler
    ): BelteVelFragment {
        // The storage passed in must also be a BelteVelStorage; any other kind fails here
        // with IllegalStateException before anything is built.
        val childrenStorage = storage as? BelteVelStorage
            ?: throw IllegalStateException("Attempt to cast an incompatible storage")

        // The same cast storage instance backs both this repository chain and the view model.
        val itemsRepository = ItemsRepository(childrenStorage)
        val ixtaDorLocalRepository = IxtaDorLocalRepository(itemsRepository)

        val belteVelViewModel = BelteVelViewModel(
            childrenStorage,
            navigation,
            ixtaDorLocalRepository,
            ChildEligibilityChecker(),
            tracker
        )
        // The tracker goes to both the view model and the fragment.
        return BelteVelFragment.create(belteVelViewModel, tracker)
    }
}
