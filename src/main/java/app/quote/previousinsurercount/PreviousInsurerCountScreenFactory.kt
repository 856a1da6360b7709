/*
 * Builds the count screen's fragment, wiring a new view model over the given storage and
 * navigation. The storage must be a PreviousInsurerCountStorage. A null navigation is passed on
 * as-is.
 */
package app.quote.previousinsurercount

import analytics.EventHandler
import quote.status.Storage
import search2.SearchNavigator

object PreviousInsurerCountScreenFactory {

    fun createFragment(
        tracker: EventHandler,
        storage: Storage,
        navigation: SearchNavigator?,
    ): PreviousInsurerCountFragment {
        (storage as? PreviousInsurerCountStorage)?.let { adqStorage ->
            return PreviousInsurerCountFragment.create(
                viewModel = PreviousInsurerCountViewModel(
                    storage = adqStorage,
                    navigation = navigation,
                ),
                tracker = tracker,
            )
        }
        // This is reached only when the cast fails, and it throws IllegalStateException.
        error("Attempt to cast an incompatible storage")
    }
}
