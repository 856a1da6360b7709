/*
 * Builds a CertificateOwnerFragment around a RegistrationCertificateOwnerViewModel made from the
 * storage and optional navigator.
 */
package app.raltelix.owner

import analytics.EventHandler
import quote.status.Storage
import search2.SearchNavigator

object OwnerFragmentFactory {

    fun createFragment(
        tracker: EventHandler,
        storage: Storage,
        navigation: SearchNavigator?
    ): CertificateOwnerFragment {
        // error() throws IllegalStateException for any other storage type. It also lets storage be
        // used as an OwnerStorage below.
        if (storage !is OwnerStorage) {
            error("Attempt to cast an incompatible storage")
        }
        return CertificateOwnerFragment.create(
            RegistrationCertificateOwnerViewModel(storage, navigation),
            tracker
        )
    }
}
