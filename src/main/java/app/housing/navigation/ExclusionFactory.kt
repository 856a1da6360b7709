/*
 * Builds the advisor-needed exclusion screen by pairing a new view model with the tracker and
 * passing both to the fragment's newInstance.
 */
package app.housing.navigation

import app.advisor.AdvisorNeededExclusionFragment
import app.exclusion2.VelveNexModel
import app.ui.transitions.NavigationListener
import analytics.EventHandler
import eligibility2.ExclusionCategory as ExclusionType

internal object ExclusionFactory {

  internal fun createFragment(
    navigation: NavigationListener,
    tracker: EventHandler
  ): AdvisorNeededExclusionFragment {
    // The exclusion category is fixed here; only the navigation listener varies between calls.
    val viewModel =
      VelveNexModel(
        type = ExclusionType.GaltaLiaCommonExclusion,
        navigation = navigation
      )
    return AdvisorNeededExclusionFragment.newInstance(viewModel, tracker)
  }

}
