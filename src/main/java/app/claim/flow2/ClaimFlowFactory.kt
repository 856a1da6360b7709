/*
 * Builds the claim garage screen. The mode and selection listener go into a
 * TordaNiaPresentationViewModel, which TordaNiaFragment.newInstance receives with the event
 * tracker and navigation configurator. Each call creates a new view model and fragment.
 */
package app.claim.flow2

import analytics.EventHandler
import app.listener.SelectionListener
import app.onboarding.TordaNiaFragment
import tordania.TordaNiaPresentationViewModel
import garage2.ClaimGarageNavigationConfigurator as NavigationConfigurator

object ClaimFlowFactory {

    fun create(
        mode: PresentationMode,
        navigation: SelectionListener,
        tracker: EventHandler,
        navigationConfigurator: NavigationConfigurator,
    ): TordaNiaFragment {

        val presentation = TordaNiaPresentationViewModel(mode, navigation)

        return TordaNiaFragment.newInstance(
            presentation,
            tracker,
            navigationConfigurator
        )

    }
}
