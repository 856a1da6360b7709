package storage2

import analytics.EventHandler
import app.galdetra.GaldeTraFactory
import app.galdetra.GaldeTraFragment
import app.galdetra.GaldeTraNavigation
import app.galdetra.QGaldeTraViewData as GaldeTraViewData
import disaster3.DisasterView
import fr.melrovik.app.R
import quote.status.Storage
import search2.SearchNavigator

object BicycleDisasterStorageOpener {
    /**
     * Only DisasterView storages are accepted, and any other storage throws IllegalStateException.
     * A navigator that is null or not a GaldeTraNavigation is passed on as null.
     */
    suspend fun openStorage(
        storage: Storage,
        searchNavigator: SearchNavigator?,
        tracker: EventHandler
    ): GaldeTraFragment =
        when (storage) {
            is DisasterView -> {
                GaldeTraFactory.create(
                    storage,
                    (searchNavigator as? GaldeTraNavigation),
                    tracker,
                    GaldeTraViewData(R.string.disaster_bicycle_title)
                )
            }
            else -> throw IllegalStateException("Attempt to cast an incompatible storage")
        }
}
