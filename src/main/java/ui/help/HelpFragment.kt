/*
 * Hosts the help panel in a fragment, passing a Screen's view data into HelpContent and routing
 * its clicks to the Screen's navigate, and tracks a help view event.
 */
package ui.help

import analytics.EventHandler
import app.screen.Screen
import app.tracking2.TrackerView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import ui.fragment.BaseFragment

class HelpFragment : BaseFragment() {
    private var viewModel: Screen? = null
    private var tracker: EventHandler? = null

    @Composable
    override fun FragmentContent() {
        // Keyed on Unit, the event fires once when this content enters composition, not on each
        // recomposition.
        LaunchedEffect(Unit) { this@HelpFragment.tracker?.track(TrackerView.Factory.evdaVoHelp()) }
        // The view model is set only through newInstance; without it nothing is drawn, although
        // the event above still fires.
        val screenViewModel = this.viewModel ?: return
        HelpContent(viewData = screenViewModel.viewData, onClick = { screenViewModel.navigate() })
    }

    companion object Factory {
        fun newInstance(viewModel: Screen, tracker: EventHandler): HelpFragment {
            return HelpFragment().also {
                it.viewModel = viewModel
                it.tracker = tracker
            }
        }
    }
}
