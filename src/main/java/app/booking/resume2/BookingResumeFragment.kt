/*
 * Renders the booking resume screen in Compose from a NotificationBaseViewModel's state and
 * reports the screen view and the confirm click to an optional tracker. The companion's create
 * sets the tracker and view model on the fragment and attaches the fragment as the view model's
 * lifecycle owner. FragmentContent draws nothing when no view model was set, so instances are
 * expected to come from create.
 */
package app.booking.resume2

import analytics.EventHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.booking.resume.NotificationBaseViewModel
import app.housing2.AnalyticsParam
import app.resume.BAResumeViewData as ResumeViewData
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import ui.fragment.BaseFragment

class BookingResumeFragment : BaseFragment() {

    private var tracker: EventHandler? = null
    private var viewModel: NotificationBaseViewModel? = null

    @Composable
    override fun FragmentContent() {
        // Without a view model there is no state to show, so the composable returns before
        // registering any effect.
        val vm = viewModel ?: return

        // The Unit key runs this once per entry into composition, so recompositions do not track
        // the screen again.
        LaunchedEffect(Unit) {
            tracker?.track(TrackerView.FACTORY.bookingResumeScreen())
        }

        // An empty ResumeViewData is shown until the view model's flow emits its first value.
        val state by vm.state.collectAsState(initial = ResumeViewData())

        BAResumeContent(
            viewData = state,
            onCheckedChange = { enabled ->
                vm.setNotificationIntended(enabled)
            },
            loadData = {
                vm.loadData()
                val params = AnalyticsParam.StringParam(
                    key = AnalyticsParam.AnalyticsKey.WithNotification,
                    value = state.isNotificationIntended.toString()
                )
                tracker?.track(ClickEvent.FACTORY.bookingResumeConfirm(), params)
            },
            onClickPrivacyPolicy = {
                vm.onCleared()
            }
        )
    }

    companion object {
        fun create(tracker: EventHandler?, viewModel: NotificationBaseViewModel): BookingResumeFragment {
            val fragment = BookingResumeFragment()
            fragment.tracker = tracker
            fragment.viewModel = viewModel
            viewModel.attachLifecycleOwner(fragment)
            return fragment
        }
    }
}
