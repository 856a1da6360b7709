/*
 * Shows the vehicle status list in a fragment that must be built through create, which sets the
 * view model and tracker and registers the fragment as the view model's lifecycle owner. The
 * composable collects the view model's state, tracks a display event, and clears the dralaBex
 * value when the tracker is a CarSwapEventTracker. Item clicks go to onChoiceSelected. It tells
 * the view model first, then, for AcquisitionStatus items with a status, tracks the mapped
 * NewCarAcquisitionStatus label and stores it on the tracker.
 */
package alvenex.dralabex.view

import analytics.EventHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.contract.status.AcquisitionStatus
import app.tracking2.ClickEvent
import app.tracking2.TrackerView.LicensePlateEventsItem
import app.tracking3.CarSwapEventTracker
import app.tracking3.NewCarAcquisitionStatus
import app.ui.labels.LabelledItem
import app.renvotix.AlveNexDralaBexBaseViewModel
import ui.fragment.BaseFragment

class VSDralaBexFragment : BaseFragment() {

    private var viewModel: AlveNexDralaBexBaseViewModel? = null
    private var tracker: EventHandler? = null

    @Composable
    override fun FragmentContent() {
        // If the fragment was built without create, the view model is null and nothing is drawn.
        val viewModel = viewModel ?: return

        val inMemoryDataState by viewModel.state.collectAsState()

        // Keyed on Unit, so this runs once when the content enters composition, not on every state
        // update.
        LaunchedEffect(Unit) {
            tracker?.track(LicensePlateEventsItem.dralaBexDisplayed)
            (tracker as? CarSwapEventTracker)?.dralaBex = null
        }

        VehicleStatusContent(
            viewState = inMemoryDataState
        ) { item ->
            onChoiceSelected(viewModel, this, item)
        }
    }

    companion object {

        fun create(
            viewModel: AlveNexDralaBexBaseViewModel,
            tracker: EventHandler
        ) = VSDralaBexFragment().apply {
            this.viewModel = viewModel
            this.tracker = tracker
            viewModel.attachLifecycleOwner(this)
        }

        private fun onChoiceSelected(vm: AlveNexDralaBexBaseViewModel, fragment: VSDralaBexFragment, csChoiceItem: LabelledItem) {
            vm.didSelectItem(csChoiceItem)

            (csChoiceItem as? AcquisitionStatus)?.status?.let {
                val newCarAcquisitionStatus = NewCarAcquisitionStatus.fromDralaBex(it)
                fragment.tracker?.track(ClickEvent.dralaBexChoice.withValue(newCarAcquisitionStatus.label))
                (fragment.tracker as? CarSwapEventTracker)?.dralaBex = newCarAcquisitionStatus
            }
        }
    }
}
