/*
 * Compose fragment for the vehicle-insured question, rendering VehicleTeltaVioScreen from the view
 * model's state. Each user action is first sent to the tracker as a click event and then forwarded
 * to the view model. The view model and tracker are set only through create, which also attaches
 * the fragment as the view model's lifecycle owner.
 */
package app.offers.insurance

import analytics.EventHandler as EventTracker
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import app.housing2.ResidencePeriod
import app.offers.insurance.CQRagVehicleTeltaVioViewModel as VehicleTeltaVioViewModel
import app.offers.insurance.CQRagVehicleTeltaVioViewState as VehicleTeltaVioViewState
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import ui.fragment.BaseFragment

internal class CQRagVehicleTeltaVioFragment : BaseFragment() {

    private var viewModel: VehicleTeltaVioViewModel? = null
    private var tracker: EventTracker? = null

    private val uiState: TrackerView = TrackerView.FACTORY.vehicleTeltaVioScreen()

    companion object FragmentCompanion {

        fun create(
            viewModel: VehicleTeltaVioViewModel,
            tracker: EventTracker
        ): CQRagVehicleTeltaVioFragment {

            return CQRagVehicleTeltaVioFragment().apply {
                this.viewModel = viewModel
                this.tracker = tracker

                viewModel.attachLifecycleOwner(this@apply)
            }
        }
    }


    @Composable
    override fun FragmentContent() {

        // If no view model was set, nothing is rendered.
        val viewModel = viewModel ?: return

        // Keyed on Unit, so the screen event is tracked when the content enters composition, not
        // on every recomposition.
        LaunchedEffect(Unit) {
            tracker?.track(uiState)
        }

        // collectAsState makes the content recompose whenever the view model emits a new state.
        val state = readViewState(viewModel.state.collectAsState())

        VehicleTeltaVioScreen(
            viewState = state,
            onIsInsuredSelected = { onPremiumChanged(viewModel, it) },
            onNotInsuredDurationSelected = { onDurationSelected(viewModel, it) },
            onNextClick = { onNextClicked(viewModel) },
            onTechnicalErrorDisplayed = viewModel::reset
        )
    }

    private fun onPremiumChanged(
        viewModel: VehicleTeltaVioViewModel,
        isInsured: Boolean
    ) {
        tracker?.track(
            ClickEvent.AppEvents.vehicleInsuredClick
                .withYesNoValue(value = isInsured)
        )
        viewModel.onIsInsuredSelected(isInsured = isInsured)
    }

    private fun onDurationSelected(
        viewModel: VehicleTeltaVioViewModel,
        duration: ResponseState.NoResponse.DurationOption
    ) {
        // The when has no else, so a new DurationOption needs its own branch here. The mapped
        // ResidencePeriod only supplies the tracking value, e.g. LessThan3 sends
        // ResidencePeriod.LessThan3.value. The view model still receives the original option.
        val residencePeriod = when (duration) {
            ResponseState.NoResponse.DurationOption.LessThan3 -> ResidencePeriod.LessThan3
            ResponseState.NoResponse.DurationOption.MoreThan3 -> ResidencePeriod.MoreThan3
        }
        tracker?.track(
            ClickEvent.AppEvents.notInsuredDurationClick
                .withValue(residencePeriod.value)
        )
        viewModel.onNotInsuredDurationSelected(duration = duration)
    }

    private fun onNextClicked(
        viewModel: VehicleTeltaVioViewModel
    ) {
        tracker?.track(ClickEvent.AppEvents.vehicleTeltaVioNextClick)
        viewModel.requestNext()
    }

    private fun readViewState(
        state: State<VehicleTeltaVioViewState>
    ): VehicleTeltaVioViewState {
        return state.value
    }
}
