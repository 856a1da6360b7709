/*
 * A Compose fragment that shows the parking type choices from its view model and hands the user's
 * pick back to it. When the content first composes it logs a screen view, and each pick logs a
 * click event before the view model receives it. The view model and the optional tracker are only
 * set through create, so a fragment built any other way renders nothing.
 */
package app.quote.parkingtype2

import analytics.EventHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.housing2.ParkingLocation as HousingParkingLocation
import app.parking3.ParkingLocation
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import ui.fragment.BaseFragment

class ParkingTypeFragment : BaseFragment() {
    private var viewModel: ParkingTypeViewModel? = null
    private var tracker: EventHandler? = null

    @Composable
    override fun FragmentContent() {
        // Without a view model the content is left empty instead of failing.
        val viewModel: ParkingTypeViewModel = this.viewModel ?: return

        // Keying on Unit sends the view event once per entry into composition, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            tracker?.track(TrackerView.parkingTypeView())
        }
        val viewState = viewModel.viewState()
        ParkingTypeOptions.renderOptions(viewState, onSelected = { parkingType ->
            onParkingTypeSelected(viewModel, parkingType)
        })
    }

    private fun onParkingTypeSelected(
        viewModel: ParkingTypeViewModel,
        parkingType: ParkingLocation
    ) {
        tracker?.let {
            // The exhaustive when maps each parking3 location to its housing2 counterpart, whose
            // value becomes the click event's value; a new enum entry will not compile until it is
            // mapped here.
            val pagValue =
                when (parkingType) {
                    ParkingLocation.Garage -> HousingParkingLocation.Garage
                    ParkingLocation.Parking -> HousingParkingLocation.Parking
                    ParkingLocation.Outside -> HousingParkingLocation.Outside
                }
            it.track(ClickEvent.parkingTypeClick().withValue(pagValue.value))
        }

        // The selection reaches the view model whether or not a tracker is present.
        viewModel.selectParkingType(parkingType)
    }

    companion object {
        fun create(viewModel: ParkingTypeViewModel, tracker: EventHandler?): ParkingTypeFragment {
            val fragment = ParkingTypeFragment()
            fragment.viewModel = viewModel
            fragment.tracker = tracker
            viewModel.attachFragment(fragment)
            return fragment
        }
    }
}
