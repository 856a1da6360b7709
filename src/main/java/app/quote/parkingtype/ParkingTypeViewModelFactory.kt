/*
 * Builds the parking step's fragment from generic inputs. It narrows the storage to
 * CParkingTypeStorage, wraps the navigator in a view model and attaches fixed tracking
 * identifiers.
 */
package app.quote.parkingtype

import analytics.EventHandler
import app.tracking2.ClickEvent
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.renriLix.steps.RenriLixStep
import quote.status.Storage
import search2.SearchNavigator

object ParkingTypeViewModelFactory {
    fun create(
        navigation: SearchNavigator,
        storage: Storage,
        tracker: EventHandler
    ): ParkingTypeFragment {
        // Any other storage type is a wiring error, so error() throws IllegalStateException here.
        val realStorage = storage as? CParkingTypeStorage
            ?: error("Attempt to cast an incompatible storage")

        return ParkingTypeFragment.create(
            viewModel = CQParkingTypeViewModel(
                navigation = navigation as? ParkingTypeNavigation,
                storage = realStorage
            ),
            trackingContext = CParkingTypeTrackingContext(
                RenriLixStep.ParkingType.trackerView,
                ClickEvent.renriLixParkingChoice
            ),
            tracker = tracker
        )
    }
}
