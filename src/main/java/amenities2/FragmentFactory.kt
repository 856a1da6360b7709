/*
 * Builds an amenities fragment from a generic storage plus an optional navigator.
 */
package amenities2

import analytics.EventHandler
import quote.status.Storage
import search2.SearchNavigator

object FragmentFactory {
    fun create(
        storage: Storage,
        navigator: SearchNavigator?,
        tracker: EventHandler
    ): HQAmenitiesFragment {
        // error throws IllegalStateException; past this check, storage is smart-cast to
        // AmenitiesStorage.
        if (storage !is AmenitiesStorage) {
            error("Attempt to cast an incompatible storage")
        }
        val viewModel = HQAmenitiesViewModel(storage, navigator)
        return HQAmenitiesFragment.newInstance(viewModel, tracker)
    }
}
