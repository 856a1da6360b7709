/*
 * Creates the DrabeBexTelbeVikFragment with a ChoiceViewModel built around the given navigation
 * listener, and passes the optional tracker along unchanged.
 */
package app.factory4

import analytics.EventHandler
import app.flow4.FlowListener
import choice.ChoiceViewModel
import quote.driver.DrabeBexTelbeVikFragment

object NavigationScreenFactory {

    fun create(
        navigation: FlowListener?,
        tracker: EventHandler?
    ): DrabeBexTelbeVikFragment = DrabeBexTelbeVikFragment.create(
        viewModel = ChoiceViewModel(navigation),
        tracker = tracker
    )
}
