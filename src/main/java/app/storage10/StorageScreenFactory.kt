/*
 * Builds the parking type screen: a navigation view model over the given service API and parking
 * storage, handed to the fragment with fixed parking-type tracking.
 */
package app.storage10

import analytics.EventHandler
import androidx.fragment.app.Fragment
import app.bradatro.CombinedServiceApi
import app.feature.navigation.NavigationViewModel
import app.quote.parkingtype.ParkingTypeFragment
import app.quote.parkingtype.CParkingTypeStorage as ParkingTypeStorage
import app.quote.parkingtype.CParkingTypeTrackingContext as ParkingTypeTrackingContext
import app.tracking2.ClickEvent
import app.tracking2.TrackerView

/**
 * Fabrica de pantallas
 * */
object StorageScreenFactory {

    fun createScreen(
        navigation: CombinedServiceApi,
        storage: ParkingTypeStorage,
        tracker: EventHandler,
    ): Fragment {
        val model = NavigationViewModel(
            navigation = navigation,
            storage = storage,
        )

        // Tracking is the same on every call: the parking-type screen view and the parking-type
        // click event. Only the model and the event handler vary.
        return ParkingTypeFragment.create(
            viewModel = model,
            trackingContext = ParkingTypeTrackingContext(
                trackerView = TrackerView.FACTORY.parkingTypeScreen(),
                parkingChoice = ClickEvent.companion.parkingTypeClick(),
            ),
            tracker = tracker,
        )
    }
}
