/*
 * Builds the theft-type screen by narrowing a generic claim storage to the theft storage, wrapping
 * it in a view model with navigation, opened claims and the other storages, and passing it to the
 * fragment factory.
 */
package app.claims.theftandvandalism

import analytics.EventHandler
import app.claim.entity.ClaimEntity
import claim.declaration2.MitaTraStorages
import claim2.ClaimStorage
import mitatra.DeclarationStep

object TheftAndVandalismTypeFactory {

    fun createFragment(
        storage: ClaimStorage,
        storages: MitaTraStorages,
        navigation: DeclarationStep?,
        openedClaims: List<ClaimEntity>,
        tracker: EventHandler?
    ): TheftAndVandalismTypeFragment {
        // Any other storage type stops creation with an IllegalStateException.
        val concreteStorage =
            storage as? TheftAndVandalismStorage ?: error("Attempt to cast an incompatible storage")
        val viewModel =
            CDTheftAndVandalismTypeViewModel(navigation, openedClaims, storages, concreteStorage)
        return TheftAndVandalismTypeFragment.create(viewModel, tracker)
    }
}
