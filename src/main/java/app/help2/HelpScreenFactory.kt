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
        // displayBackButton is passed through as the fragment's isTab flag.
        return AssistanceProductListFragment.create(
            pagePresenter = PagePresenter(
                pageTitle = when (origin) {
                    // Opened from Home, the page shows the app title; every other origin shows the
                    // help title.
                    AssistanceCoordinator.Origin.Home -> R.string.app_title
                    else -> R.string.title_help
                },
                navigator = navigation,
            ),
            isTab = displayBackButton,
            eventHandler = tracker,
        )
    }
}
