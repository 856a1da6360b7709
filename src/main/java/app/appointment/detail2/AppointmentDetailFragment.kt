/*
 * Shows an appointment's details in a Compose fragment whose actions object and tracker are set
 * only through newInstance. The composable content reads the actions object's state and forwards
 * button taps to it. Back presses go to its onBackClick and are not passed further, and onDestroy
 * calls its onCleared. If a fragment is built without newInstance, both fields stay null, so the
 * screen draws nothing and tracks nothing.
 */
package app.appointment.detail2

import android.content.Context

import analytics.EventHandler

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState

import app.navigation5.PropagationPolicy

import app.tracking2.ClickEvent
import app.tracking2.TrackerView

import appointment.detail.viewmodel.AppointmentDetailActions

import dialog.MessageDialogBuilder

import ui.fragment.BaseFragment
import fr.melrovik.app.R

class AppointmentDetailFragment : BaseFragment() {

    private var tracker: EventHandler? = null

    private var appointmentDetailViewModelVM: AppointmentDetailActions? = null

    @Composable
    override fun FragmentContent() {

        // Track the screen display once
        LaunchedEffect(Unit) {
            // LaunchedEffect keyed on Unit runs when the content enters composition, not on each
            // recomposition, so the screen view is sent once per entry.
            tracker?.track(TrackerView.LicensePlateEventsItem.screenView())
        }

        // When the actions object is null, nothing is drawn at all.
        appointmentDetailViewModelVM?.let { model ->
            AppointmentDetailContent(
                viewState = model.state.collectAsState().value,
                onPrimaryAction = {
                    tracker?.track(ClickEvent.primaryAction())
                    model.onSaveToCalendarClick()
                },
                onSecondaryAction = {
                    model.onAddressClick()
                }
            )
        }
    }

    /**
     * Every read of this property calls onBackClick as a side effect. It then returns
     * NoPropagation, so the back event is not passed on.
     */
    override val leftPropagation: PropagationPolicy.PropagationMode get() {
        appointmentDetailViewModelVM?.onBackClick()
        return PropagationPolicy.PropagationMode.NoPropagation
    }

    override fun getNavigationBarStyle(navigationContext: Context) = MessageDialogBuilder()
        .setShowFirstButton(true)
        .setShowSecondButton(false)
        .setTextRes(R.string.NEW_SL_111910_Opus_U2_Hinweisschild_Header)
        .build(navigationContext)

    override fun onDestroy() {
        super.onDestroy()
        // The actions object is cleared by hand here, after the base class has finished its own
        // destroy work.
        appointmentDetailViewModelVM?.onCleared()
    }

    companion object {
        fun newInstance(
            viewModel: AppointmentDetailActions,
            tracker: EventHandler?
        ): AppointmentDetailFragment = AppointmentDetailFragment().apply {
            this.tracker = tracker
            this.appointmentDetailViewModelVM = viewModel
        }
    }
}
