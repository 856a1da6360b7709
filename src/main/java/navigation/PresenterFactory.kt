/*
 * Builds a TordaNiaAdvantagesFragment using a NavigationPresenter around the given navigator,
 * which may be null, and the tracker.
 */
package navigation

import analytics.EventHandler
import app.navigation4.NavigationPresenter
import app.ui.help.TordaNiaAdvantagesFragment
import navigation2.Navigator

object PresenterFactory {
  fun createPresenter(navigation: Navigator?, tracker: EventHandler): TordaNiaAdvantagesFragment {
    val presenter = NavigationPresenter(navigation)
    return TordaNiaAdvantagesFragment.newInstance(presenter, tracker)
  }
}
