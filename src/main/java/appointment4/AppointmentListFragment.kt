/*
 * Hosts the appointment list in a fragment, driven by a view model and an optional tracker that
 * are set only through newInstance. On first composition it records a screen view, then collects
 * the view model's state and passes it, with retry and click handlers, to AppointmentRender. Back
 * handling and teardown are routed to the view model as well.
 */
package appointment4

import android.content.Context
import analytics.EventHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import app.appointment.list.AppointmentListContract
import app.appointments3.AppointmentListViewState
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy
import app.tracking2.TrackerView
import dialog.MessageDialogBuilder
import ui.fragment.BaseFragment
import fr.melrovik.app.R

class AppointmentListFragment : BaseFragment() {

    /**
     * Both fields stay null when the fragment is built other than through newInstance, and every
     * use below is then skipped.
     */
    private var viewModel: AppointmentListContract? = null
    private var tracker: EventHandler? = null
    companion object {
        fun newInstance(viewModel: AppointmentListContract, tracker: EventHandler?) = AppointmentListFragment().apply {
            this.viewModel = viewModel
            this.tracker = tracker
        }
    }

    @Composable
    override fun FragmentContent() {
        // Keyed on Unit, so the view is tracked once when the content enters composition, not on
        // each recomposition.
        LaunchedEffect(Unit) {
            tracker?.track(
                TrackerView.FACTORY.appointmentList()
            )
        }

        viewModel?.let { viewModel ->
            val viewState = unwrapViewState(viewModel.state.collectAsState())
            AppointmentRender(
                viewData = viewState,
                onRetry = viewModel::refresh,
                onEvent = viewModel::onAppointmentClicked,
                onDismiss = viewModel::onStatisticsClicked
            )
        }
    }

    /**
     * Each read of this property notifies the view model of the back action and stops the event
     * from propagating further.
     */
    override val leftPropagation: PropagationPolicy.PropagationMode get() {
        viewModel?.onBackClicked()
        return PropagationPolicy.PropagationMode.NoPropagation
    }

    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle {
        return MessageDialogBuilder()
            .setShowFirstButton(true)
            .setShowSecondButton(false)
            .setTextRes(R.string.appointment_list_activity_navigation_bar_title)
            .build(navigationContext)
    }

    private fun unwrapViewState(state: State<AppointmentListViewState>) = state.value

    override fun onDestroy() {
        super.onDestroy()
        viewModel?.onCleared()
    }
}
