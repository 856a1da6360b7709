/*
 * Creates this flow's GaldeTraFragment through GaldeTraFactory. It passes the storage, the
 * navigator narrowed to GaldeTraNavigation, the tracker, and view data whose title is a string
 * resource. Because createFlow is a suspend function, it must be called from a coroutine.
 */
package app.raltelix.flow

import app.disaster4.DisasterFormStore
import app.galdetra.GaldeTraFactory
import app.galdetra.GaldeTraFragment
import app.galdetra.GaldeTraNavigation
import app.galdetra.QGaldeTraViewData as GaldeTraViewData
import analytics.EventHandler
import quote.status.Storage
import search2.SearchNavigator
import fr.melrovik.app.R

class CertificateFlowFactory {

    suspend fun createFlow(
        storage: Storage,
        navigation: SearchNavigator?,
        tracker: EventHandler
    ): GaldeTraFragment {
        // Any storage other than a DisasterFormStore throws IllegalStateException here. After this
        // check, storage can be passed on as that type.
        check(storage is DisasterFormStore) { "Attempt to cast an incompatible storage" }
        // A navigator that is not a GaldeTraNavigation is passed as null rather than failing.
        return GaldeTraFactory.create(
            storage,
            navigation as? GaldeTraNavigation,
            tracker,
            GaldeTraViewData(titleResId = R.string.CQRAG01)
        )
    }
}
