/*
 * Builds the termination fragment by narrowing the storage and navigator to termination types,
 * building the view model, and passing it with the tracker to the fragment.
 */
package app.insurance.termination

import analytics.EventHandler
import quote.status.Storage
import search2.SearchNavigator

object FragmentFactory {

    fun create(
        tracker: EventHandler,
        storage: Storage,
        navigation: SearchNavigator?,
    ): InsuranceTerminationFragment {
        // Storage that is not a CancellationStorageAccess throws IllegalStateException here.
        val cancellationStorage: CancellationStorageAccess = storage as? CancellationStorageAccess
            ?: error("Attempt to cast an incompatible storage")

        val viewModel = InsuranceTerminationViewModel(
            storage = cancellationStorage,
            navigation = navigation as? ReasonNavigation,
        )

        return InsuranceTerminationFragment.newInstance(viewModel, tracker)
    }
}
