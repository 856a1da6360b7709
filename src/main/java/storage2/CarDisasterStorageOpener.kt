package storage2

import analytics.EventHandler
import app.disaster.car.DisasterCarDataHolder
import app.galdetra.GaldeTraFactory
import app.galdetra.GaldeTraFragment
import app.galdetra.GaldeTraNavigation
import app.galdetra.QGaldeTraViewData as GaldeTraViewData
import fr.melrovik.app.R
import quote.status.Storage
import search2.SearchNavigator

object CarDisasterStorageOpener {
    /**
     * Only DisasterCarDataHolder storages are accepted, and any other storage throws
     * IllegalStateException. A navigator that is null or not a GaldeTraNavigation is passed on
     * as null.
     */
    suspend fun openStorage(
        storage: Storage,
        searchNavigator: SearchNavigator?,
        tracker: EventHandler
    ): GaldeTraFragment =
        when (storage) {
            is DisasterCarDataHolder -> {
                GaldeTraFactory.create(
                    storage,
                    (searchNavigator as? GaldeTraNavigation),
                    tracker,
                    GaldeTraViewData(R.string.disaster_car_title)
                )
            }
            else -> throw IllegalStateException("Attempt to cast an incompatible storage")
        }
}
