/*
 * Shows the appointment summary and forwards navigation-bar presses and button taps to the view
 * model. It records analytics for the screen view and for two of the clicks. Use create to build
 * it: create sets the tracker and view model and attaches the fragment as the view model's
 * lifecycle owner. After a plain constructor both fields stay null and the content renders
 * nothing.
 */
package claims.garageappointment

import analytics.EventHandler
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy
import app.tracking2.ClickEvent
import app.tracking2.TrackerView as ScreenEvent
import dialog.MessageDialogBuilder
import ui.fragment.BaseFragment
import fr.melrovik.app.R

class GarageAppointmentSummaryFragment : BaseFragment() {

    companion object {
        fun create(
            tracker: EventHandler,
            viewModel: GarageAppointmentSummaryViewModel,
        ): GarageAppointmentSummaryFragment {
            val fragment = GarageAppointmentSummaryFragment()
            fragment.tracker = tracker
            fragment.viewModel = viewModel
            viewModel.attachLifecycleOwner(fragment)
            return fragment
        }
    }

    private var tracker: EventHandler? = null

    private var viewModel: GarageAppointmentSummaryViewModel?=null

    /**
     * Reading this property has a side effect. Every read calls onBackClicked, then reports
     * NoPropagation.
     */
    override val centerPropagation: PropagationPolicy.PropagationMode get() {
        viewModel?.onBackClicked()
        return PropagationPolicy.PropagationMode.NoPropagation
    }

    /**
     * Like centerPropagation, every read calls onCloseClicked before returning NoPropagation.
     */
    override val leftPropagation: PropagationPolicy.PropagationMode get() {
        viewModel?.onCloseClicked()
        return PropagationPolicy.PropagationMode.NoPropagation
    }

    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle =
        MessageDialogBuilder().setShowFirstButton(true).setShowSecondButton(true)
            .setTextRes(R.string.claim_garage_appointment_questionnaire_cancel_dialog_text)
            .build(navigationContext)

    @Composable
    override fun FragmentContent() {
        // Copying the field into a local non-null val lets the lambdas below skip null checks. If
        // the field is null, nothing is composed.
        val viewModel = viewModel ?: return

        // The Unit key makes this run once when the content enters composition, not on each
        // recomposition.
        LaunchedEffect(Unit) {
            tracker?.track(ScreenEvent.garageAppointmentSummary())
        }
        summaryContent(
           viewState = viewModel.viewState,
           onClickSaveInCalendar = {
               tracker?.track(ClickEvent.saveInCalendar())
               viewModel.onSaveInCalendarClicked()
           },
            onClickChat = { viewModel.onChatClicked() },
            onClickAdvisorAppointment = {
                tracker?.track(ClickEvent.advisorAppointment())
                viewModel.onAdvisorAppointmentClicked()
            }
        )
    }


}
