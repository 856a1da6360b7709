/*
 * Fragment that shows the notification-context page, tracks its display, and on Continue tracks
 * the click and then calls didRequestPermission with itself. create sets the view model and
 * tracker and attaches the fragment as lifecycle owner. A fragment built any other way keeps both
 * null and renders nothing.
 */
package notificationcontext

import analytics.EventHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.landing.notification.NotificationContextBase
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import ui.fragment.BaseFragment

class NotificationContextFragment : BaseFragment() {

    companion object {
        fun create(
            viewModel: NotificationContextBase,
            tracker: EventHandler,
        ): NotificationContextFragment {
            val fragment = NotificationContextFragment()
            fragment.viewModel = viewModel
            fragment.tracker = tracker
            viewModel.attachLifecycleOwner(fragment)
            return fragment
        }
    }

    private var viewModel: NotificationContextBase? = null

    private var tracker: EventHandler? = null

    @Composable
    override fun FragmentContent() {
        val vm = viewModel ?: return

        // Keyed on Unit, so the display event is tracked once when this content enters
        // composition, not on each recomposition.
        LaunchedEffect(Unit) {
            tracker?.track(TrackerView.notificationContextDisplayed())
        }

        ContinueButton(
            onContinueClick = {
                tracker?.track(ClickEvent.notificationContextContinueClicked())
                vm.didRequestPermission(this)
            },
        )
    }
}
