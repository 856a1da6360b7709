/*
 * Builds the fragment with a new view model over the given storage. The storage must implement
 * CertifiedWoodHeatingStore or creation fails with IllegalStateException, and a null navigator is
 * passed through unchanged.
 */
package app.viewstate2

import analytics.EventHandler
import quote.status.Storage
import search2.SearchNavigator

object CertifiedWoodHeatingFragmentFactory {
    fun create(
        storage: Storage,
        navigation: SearchNavigator?,
        tracker: EventHandler
    ): CertifiedWoodHeatingFragment {
        val store = storage as? CertifiedWoodHeatingStore ?: throw IllegalStateException("Attempt to cast an incompatible storage")

        return CertifiedWoodHeatingFragment.newInstance(
            CertifiedWoodHeatingViewModel(
                storage = store,
                navigation = navigation
            ),
            tracker = tracker
        )
    }
}
