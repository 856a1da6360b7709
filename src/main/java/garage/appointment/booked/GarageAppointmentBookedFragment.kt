/*
 * Hosts the booked-appointment screen in a fragment. It tracks a view event, and on each button
 * press it tracks a click event before forwarding the press to the view model. Dependencies are
 * set in newInstance rather than through the constructor, so a fragment created any other way has
 * a null view model and renders nothing.
 */
package garage.appointment.booked

import android.content.Context
import analytics.EventHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy.PropagationMode
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import dialog.MessageDialogBuilder
import ui.fragment.BaseFragment

class GarageAppointmentBookedFragment : BaseFragment() {

    private var viewModel: GarageAppointmentBookedViewModel? = null
    private var tracker: EventHandler? = null

    companion object {
        internal fun newInstance(
            tracker: EventHandler,
            viewModel: GarageAppointmentBookedViewModel
        ) = GarageAppointmentBookedFragment().apply {
            this.tracker = tracker
            this.viewModel = viewModel
            // Attaches the fragment as the view model's lifecycle owner right after both fields
            // are assigned.
            viewModel.attachLifecycleOwner(this)
        }
    }

    @Composable
    override fun FragmentContent() {
        val viewModel = viewModel ?: return
        // Keyed on Unit, so the view event is tracked once each time this content enters the
        // composition, not on every recomposition.
        LaunchedEffect(Unit) { tracker?.track(TrackerView.garageAppointmentBooked()) }
        showContent(
            viewState = viewModel.viewState,
            onClickUnderstood = { handleUnderstoodClick(viewModel) },
            onClickSaveInCalendar = { handleSaveInCalendarClick(viewModel) }
        )
    }

    private fun handleUnderstoodClick(viewModel: GarageAppointmentBookedViewModel) {
        tracker?.track(ClickEvent.garageAppointmentBookedUnderstood())
        viewModel.onUnderstoodClicked()
    }

    private fun handleSaveInCalendarClick(viewModel: GarageAppointmentBookedViewModel) {
        tracker?.track(ClickEvent.garageAppointmentBookedSaveInCalendar())
        viewModel.onSaveInCalendarClicked()
    }

    /**
     * Every read of this property asks the view model to navigate back and then returns
     * NoPropagation, so the event goes no further.
     */
    override val centerPropagation: PropagationMode get() {
        viewModel?.navigateBack()
        return PropagationMode.NoPropagation
    }

    /**
     * Builds the bar with only the second button shown, and with its text set from a resource id.
     */
    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle {
        return MessageDialogBuilder()
            .setShowFirstButton(false)
            .setShowSecondButton(true)
            .setTextRes(2131952788)
            .build(navigationContext)
    }
}
