/*
 * Renders the contacts overview screen from a view model's state flow and forwards each user
 * action to that view model, mostly after recording a click event through the optional tracker.
 * newInstance is the only place the view model and tracker are set, and it also hands the fragment
 * to the view model as lifecycle owner; without it the content draws nothing. The screen view
 * event is sent once when composition starts, and back presses are always reported as handled.
 */
package app.contacts.overview

import analytics.EventHandler
import app.housing2.AnalyticsParam
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import bottomnav.BackHandler
import contacts.overview.ContactsOverviewBaseViewModel
import ui.fragment.BaseFragment

class ContactsOverviewFragment : BaseFragment(), BackHandler {
    companion object {
        fun newInstance(
            viewModel: ContactsOverviewBaseViewModel,
            tracker: EventHandler,
        ) = ContactsOverviewFragment().apply {
            this.viewModel = viewModel
            this.tracker = tracker
            viewModel.attachLifecycleOwner(this@apply)
        }
    }

    /**
     * Null until newInstance sets it; FragmentContent returns without drawing anything while it is
     * null.
     */
    private var viewModel: ContactsOverviewBaseViewModel? = null
    private var tracker: EventHandler? = null

    @Composable
    override fun FragmentContent() {
        val viewModel = viewModel ?: return
        val state = viewModel.getState().collectAsState()
        // Keyed on Unit, so the view event fires once per entry into composition, not on each
        // state change; the appointment flag reflects the state value at that moment, for example
        // "no" if no next appointment is loaded yet.
        LaunchedEffect(Unit) {
            tracker?.track(
                TrackerView.Factory.appointmentsView(),
                AnalyticsParam.StringParam(
                    key = AnalyticsParam.AnalyticsKey.Appointment,
                    value =
                        if (state.value.nextAppointmentViewData == null) {
                            "no"
                        } else {
                            "yes"
                        },
                ),
            )
        }

        contactsOverviewContent(
            viewState = state.value,
            onProfileClick = { onRetryClicked(viewModel) },
            onFaqClick = { onTertiaryActionClicked(viewModel) },
            onChatClick = { onQuaternaryActionClicked(viewModel) },
            onAppointmentClick = { onAppointmentSelected(viewModel, it) },
            onViewAppointmentsClick = { onPrimaryActionClicked(viewModel) },
            onBookAppointmentClick = { onSecondaryActionClicked(viewModel) },
        )
    }

    private fun onAppointmentSelected(
        viewModel: ContactsOverviewBaseViewModel,
        it: String,
    ) {
        tracker?.track(ClickEvent.appointmentSelected)
        viewModel.onAppointmentClicked(appointmentId = it)
    }

    private fun onPrimaryActionClicked(viewModel: ContactsOverviewBaseViewModel) {
        tracker?.track(ClickEvent.primaryAction)
        viewModel.onHomeClicked()
    }

    private fun onSecondaryActionClicked(viewModel: ContactsOverviewBaseViewModel) {
        tracker?.track(ClickEvent.secondaryAction)
        viewModel.onAddContactClicked()
    }

    /**
     * Unlike the other handlers, this one sends no click event before calling the view model.
     */
    private fun onRetryClicked(viewModel: ContactsOverviewBaseViewModel) {
        viewModel.onProfileClicked()
    }

    private fun onTertiaryActionClicked(viewModel: ContactsOverviewBaseViewModel) {
        tracker?.track(ClickEvent.tertiaryAction)
        viewModel.onContactsClicked()
    }

    private fun onQuaternaryActionClicked(viewModel: ContactsOverviewBaseViewModel) {
        tracker?.track(ClickEvent.quaternaryAction)
        viewModel.onRefresh()
    }

    override fun isBackHandled(): Boolean = true
}
