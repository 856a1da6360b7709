/*
 * Builds a RentingTypeFragment on a new view model over the given storage and navigator. The
 * storage must also be a RentingTypeStorage, or error() throws IllegalStateException.
 */
package app.quote.rentingtype

import analytics.EventHandler
import quote.status.Storage
import search2.SearchNavigator

object RentingTypeFragmentFactory {

    fun createFragment(storage: Storage, navigation: SearchNavigator?, tracker: EventHandler): RentingTypeFragment {
        return RentingTypeFragment.create(RentingTypeViewModel(storage.requireRentingTypeStorage(), navigation), tracker)
    }

    private fun Storage.requireRentingTypeStorage(): RentingTypeStorage {
        return this as? RentingTypeStorage ?: error("Attempt to cast an incompatible storage")
    }
}
