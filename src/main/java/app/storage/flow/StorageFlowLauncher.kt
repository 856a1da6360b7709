/*
 * Builds the fragment for a storage flow. Only a storage that is a DisasterView is handled: it is
 * cast to DisasterStatus and passed to the factory with the legal-info title.
 */
package app.storage.flow

import analytics.EventHandler
import app.disaster.form.DisasterView
import app.galdetra.GaldeTraFactory
import app.galdetra.GaldeTraFragment
import app.galdetra.GaldeTraNavigation
import app.galdetra.QGaldeTraViewData as GaldeTraViewData
import disaster.DisasterStatus
import quote.status.Storage
import search2.SearchNavigator
import fr.melrovik.app.R

object StorageFlowLauncher {

    /**
     * Any other storage throws IllegalStateException; navigation becomes null when it does not
     * implement GaldeTraNavigation, because of the safe cast.
     */
    suspend fun launch(storage: Storage, navigation: SearchNavigator?, tracker: EventHandler): GaldeTraFragment {
        return when (storage) {
            is DisasterView ->
                GaldeTraFactory.create(
                    storage as DisasterStatus,
                    navigation as? GaldeTraNavigation,
                    tracker,
                    GaldeTraViewData(R.string.screen_title_legal_info)
                )
            else -> throw IllegalStateException("Attempt to cast an incompatible storage")
        }
    }
}
