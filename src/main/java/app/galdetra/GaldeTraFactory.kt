/*
 * Wires a GaldeTra screen: a view model built from the disaster status storage, optional
 * navigation and view data goes, with that navigation and the tracker, to GaldeTraFragment.create.
 */
package app.galdetra

import analytics.EventHandler
import disaster.DisasterStatus
import app.galdetra.QGaldeTraViewData as GaldeTraViewData
import app.galdetra.QGaldeTraViewModel as GaldeTraViewModel

object GaldeTraFactory {
    fun create(
        storage: DisasterStatus,
        navigation: GaldeTraNavigation?,
        tracker: EventHandler,
        viewData: GaldeTraViewData
    ): GaldeTraFragment {
        val viewModel = GaldeTraViewModel(storage, navigation, viewData)
        return GaldeTraFragment.create(navigation, viewModel, tracker)
    }
}
