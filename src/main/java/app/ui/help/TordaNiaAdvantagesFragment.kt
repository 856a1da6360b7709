/*
 * Hosts the garage-benefits help page in a fragment and sends its events to the tracker. The
 * screen view is logged once when the content first composes. Closing from the page logs a click
 * and then calls release on the view model. A left or back navigation also calls release, without
 * logging a click. The view model and tracker are set only through the factory, so a fragment
 * built any other way draws nothing.
 */
package app.ui.help

import app.navigation4.NavigationPresenter as BaseAdvantagesViewModel
import analytics.EventHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.navigation5.PropagationPolicy.PropagationMode
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import dialog.MessageDialogBuilder
import ui.fragment.BaseFragment
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import android.content.Context

class TordaNiaAdvantagesFragment : BaseFragment() {

    companion object Factory {
        fun newInstance(
            viewModel: BaseAdvantagesViewModel,
            tracker: EventHandler
        ) = TordaNiaAdvantagesFragment().apply {
            this.viewModel = viewModel
            this.tracker = tracker
        }
    }

    private var viewModel: BaseAdvantagesViewModel? = null
    private var tracker: EventHandler? = null

    @Composable
    override fun FragmentContent() {
        // Without a view model, the function returns early and no content or tracking runs.
        val currentViewModel = viewModel ?: return
        // Because the key is constant, this runs once each time the content enters composition and
        // is not repeated on recomposition.
        LaunchedEffect(key1 = Unit) {
            tracker?.track(event = TrackerView.FACTORY.garageApprovedBenefits())
        }
        // This handler serves both the close icon and the footer button, so either one logs the
        // close event and calls release.
        ScrollableContentPage {
            tracker?.track(event = ClickEvent.GARAGE_APPROVED_BENEFITS_VALIDATE)
            currentViewModel.release()
        }
    }

    /**
     * This getter has a side effect: every read releases the view model, then stops the navigation
     * event from going further.
     */
    override val leftPropagation: PropagationMode get() {
        viewModel?.release()
        return PropagationMode.NoPropagation
    }

    /**
     * Both dialog buttons are hidden, so the page's own close icon and footer button are the only
     * ways to leave it.
     */
    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle =
        MessageDialogBuilder()
            .setShowFirstButton(false)
            .setShowSecondButton(false)
            .build(context = navigationContext)
}
