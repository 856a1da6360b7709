/*
 * Builds the offer-type TypeFragment by wrapping the storage and optional navigator in a
 * DrabeBexTypeViewModel and giving the fragment the tracker.
 */
package app.raltelix.factory

import drabebex.type.DrabeBexTypeViewModel
import analytics.EventHandler
import app.offers.type.OfferTypeHolder
import app.quote.type.TypeFragment
import quote.status.Storage
import search2.SearchNavigator

object CertificateFragmentFactory {

    fun createFragment(
        storage: Storage,
        navigation: SearchNavigator?,
        tracker: EventHandler?
    ): TypeFragment {
        // Throws IllegalStateException unless storage is an OfferTypeHolder, so it can be passed
        // on as one.
        check(storage is OfferTypeHolder) { "Attempt to cast an incompatible storage" }
        return TypeFragment.newInstance(
            DrabeBexTypeViewModel(
                navigation,
                storage
            ),
            tracker
        )
    }
}
