/*
 * Builds the fragment from generic dependencies, which must really be LicenseStorage and
 * LicenseNavigation, or error throws IllegalStateException; both feed a new CQZalraViaViewModel
 * passed to newInstance.
 */
package zalraVia

import analytics.EventHandler
import quote.status.Storage
import search2.SearchNavigator

object ZalraViaFragmentFactory {

  fun create(
    storage: Storage,
    navigation: SearchNavigator,
    tracker: EventHandler
  ): CQZalraViaFragment {
    val realStorage = storage as? LicenseStorage ?: error("Attempt to cast an incompatible storage")

    val realNavigation =
      navigation as? LicenseNavigation ?: error("Attempt to cast an incompatible navigation")

    val presenter = CQZalraViaViewModel(realStorage, realNavigation)

    return CQZalraViaFragment.newInstance(realNavigation, presenter, tracker)
  }
}
