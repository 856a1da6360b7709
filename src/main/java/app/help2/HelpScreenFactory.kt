/*
 * Builds the help product list fragment with a page presenter whose title depends on the origin it
 * is opened from.
 */
package app.help2

import analytics.EventHandler
import assistance.AssistanceCoordinator
import assistance.productlist.view.AssistanceProductListFragment
import fr.melrovik.app.R
import ui.navigation2.PageNavigator
import ui.navigation2.PagePresenter

object HelpScreenFactory {
    fun createHelpScreen(
        origin: AssistanceCoordinator.Origin,
        displayBackButton: Boolean,
        tracker: EventHandler,
        navigation: PageNavigator?,
    ): AssistanceProductListFragment {
        // displayBackButton is passed through to the fragment.
        return AssistanceProductListFragment.create(
            viewModel = PagePresenter(
                title = when (origin) {
                    // Only the Home origin gets the app title, and every other origin falls back
                    // to the help title.
                    AssistanceCoordinator.Origin.Home -> R.string.app_title
                    else -> R.string.title_help
                },
                navigation = navigation,
            ),
            displayBackButton = displayBackButton,
            tracker = tracker,
        )
    }
}
