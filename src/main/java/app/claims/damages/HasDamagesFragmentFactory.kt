/*
 * Builds the has-damages fragment from the claim's storage, the lordeVan store, the declaration
 * navigation and the tracker, via the view model and newInstance.
 */
package app.claims.damages

import analytics.EventHandler
import app.claims.areas2.LordeVanStore
import claim2.ClaimStorage
import mitatra.DeclarationStep

object HasDamagesFragmentFactory {
    fun createFragment(
        storage: ClaimStorage,
        lordeVanStorage: LordeVanStore,
        navigation: DeclarationStep?,
        tracker: EventHandler
    ): HasDamagesFragment {
        // Any other ClaimStorage throws here, before a view model exists; after this check,
        // storage is smart-cast to HasDamagesStorage.
        if (storage !is HasDamagesStorage) {
            throw IllegalStateException("Attempt to cast an incompatible storage")
        }

        val viewModel = CDHasDamagesViewModel(
            storage,
            navigation,
            lordeVanStorage
        )
        return HasDamagesFragment.newInstance(viewModel, tracker)
    }
}
