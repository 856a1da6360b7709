/*
 * Builds a ConstructionDateFragment from generic dependencies. The storage must be a
 * ConstructionDateStorage, or an IllegalStateException is thrown. A new view model then wraps it
 * with the optional navigator, and the fragment is created with it and the tracker.
 */
package app.quote.construction

import analytics.EventHandler
import quote.status.Storage
import search2.SearchNavigator

object FragmentFactory {

    fun createFragment(
        storage: Storage,
        navigation: SearchNavigator?,
        tracker: EventHandler
    ): ConstructionDateFragment {

        (storage as? ConstructionDateStorage
            ?: throw IllegalStateException("Attempt to cast an incompatible storage"))
            .let { constructionDateStorage ->

                return ConstructionDateFragment.create(
                    ConstructionDateViewModel(
                        storage = constructionDateStorage,
                        navigation = navigation
                    ),
                    tracker = tracker
                )
            }
    }
}
