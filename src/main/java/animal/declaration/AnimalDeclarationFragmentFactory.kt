/*
 * Builds the animal declaration fragment with a new AnimalTypeViewModel. The view model gets the
 * navigation step, the open claims, the storages and the owner holder, and the tracker is passed
 * straight through.
 */
package animal.declaration

import analytics.EventHandler
import app.claim.entity.ClaimEntity
import mitatra.DeclarationStep
import claim.declaration2.MitaTraStorages
import claim2.ClaimStorage
import owner.domain.OwnerHolder

object AnimalDeclarationFragmentFactory {

    fun createFragment(
        storage: ClaimStorage,
        ownerStorage: OwnerHolder,
        storages: MitaTraStorages,
        navigation: DeclarationStep?,
        openedClaims: List<ClaimEntity>,
        tracker: EventHandler?,
    ): AnimalDeclarationFragment {
        // Any storage that is not an AnimalTypeStore throws IllegalStateException here. Past this
        // check the smart cast lets storage be passed as an AnimalTypeStore.
        if (storage !is AnimalTypeStore) error("Attempt to cast an incompatible storage")
        return AnimalDeclarationFragment.newInstance(
            viewModel = AnimalTypeViewModel(
                navigation = navigation,
                openedClaims = openedClaims,
                storages = storages,
                storage = storage,
                ownerStorage = ownerStorage,
            ),
            tracker = tracker,
        )
    }
}
