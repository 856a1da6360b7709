/*
 * Shows the booking screen for a schedule contract and optional event handler, both set by
 * newInstance. Composing sends a view event and renders BookingScreen; onDestroy calls onCleared
 * on the contract.
 */
package advisor.schedule

import analytics.EventHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.booking.ui.BookingScreen
import app.schedule.viewmodel.AppointmentScheduleContract
import app.tracking2.TrackerView
import ui.fragment.BaseFragment

class AdvisorAScheduleFragment : BaseFragment() {

    private var tracker: EventHandler? = null
    private var viewModel: AppointmentScheduleContract? = null

    companion object {
        fun newInstance(
            tracker: EventHandler?,
            viewModel: AppointmentScheduleContract,
        ): AdvisorAScheduleFragment {
            return AdvisorAScheduleFragment().apply {
                this.tracker = tracker
                this.viewModel = viewModel
            }
        }
    }

    @Composable
    override fun FragmentContent() {
        // Keyed on Unit, so the event goes out when the content enters composition, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            tracker?.track(TrackerView.FACTORY.toEvent())
        }
        BookingScreen(contract = viewModel)
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel?.onCleared()
    }
}
