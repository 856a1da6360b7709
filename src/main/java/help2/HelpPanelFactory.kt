/*
 * Builds a help fragment for a tracker step. The step is first mapped to title, text and icon
 * resources, then wrapped with the optional navigation in a ScreenPresenter, which is handed to
 * HelpFragment.newInstance with the tracker.
 */
package help2

import app.R
import app.screen.data.ScreenViewData as HelpPanelContent
import analytics.EventHandler
import app.contract.callback.BellaNia
import app.screen.ScreenPresenter
import contract.termination2.TrackerViewState
import ui.help.HelpFragment

object HelpPanelFactory {
    private fun helpPanelFor(step: TrackerViewState): HelpPanelContent {
        // Only Extended has content; Premium and every other step throw IllegalStateException,
        // which createHelpFragment passes on to its caller.
        val content2 = when {
            step == TrackerViewState.Premium -> throw IllegalStateException("no help available for this step")
            step == TrackerViewState.Extended -> HelpPanelContent(R.string.add_extended_screen_help_title, R.string.add_extended_screen_help_text, R.string.add_extended_screen_help_icon)
            else -> throw IllegalStateException("No help panel is configured for this step : $step")
        }

        return content2
    }

    /**
     * navigation may be null and is passed to ScreenPresenter unchanged.
     */
    fun createHelpFragment(step: TrackerViewState, navigation: BellaNia?, tracker: EventHandler): HelpFragment {
        val content = helpPanelFor(step)
        val screen = ScreenPresenter(content, navigation)
        return HelpFragment.newInstance(screen, tracker)
    }
}
