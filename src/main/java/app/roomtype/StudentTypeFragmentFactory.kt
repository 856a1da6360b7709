/*
 * Builds the student type fragment from a generic storage and an optional navigator.
 */
package app.roomtype

import analytics.EventHandler
import quote.status.Storage
import search2.SearchNavigator

internal object StudentTypeFragmentFactory {
    internal fun create(storage: Storage, navigation: SearchNavigator?, tracker: EventHandler): StudentTypeFragment {
        // This throws IllegalStateException for other storage types; afterwards storage
        // smart-casts to StudentTypeStorage.
        check(storage is StudentTypeStorage) {
            "Attempt to cast an incompatible storage"
        }
        val viewModel = StudentTypeViewModel(storage, navigation)
        return StudentTypeFragment.create(viewModel, tracker)
    }
}
