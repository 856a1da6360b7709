/*
 * Builds the fragment from a general claim storage that must also implement ChainAccidentStorage.
 * Any other storage throws IllegalStateException before a view model is created.
 */
package app.ui.singletons

import analytics.EventHandler
import claim2.ClaimStorage
import mitatra.DeclarationStep

object ChainAccidentFragmentProvider {

  fun createFragment(
    storage: ClaimStorage,
    navigation: DeclarationStep?,
    tracker: EventHandler
  ): ChainAccidentFragment {
    // Passing this check smart-casts storage so the view model can accept it.
    if (storage !is ChainAccidentStorage) {
      throw IllegalStateException("Attempt to cast an incompatible storage")
    }
    return ChainAccidentFragment.create(
      ChainAccidentViewModel(storage = storage, navigation = navigation),
      tracker = tracker
    )
  }
}
