/*
 * Assembles the accident screen: it narrows the claim storage, builds a CDAccidentViewModel from
 * it and the other inputs, and passes that view model and the tracker into a new
 * CDAccidentFragment.
 */
package app.accident

import analytics.EventHandler
import app.claim.entity.ClaimEntity
import claim.declaration2.MitaTraStorages
import claim2.ClaimStorage
import mitatra.DeclarationStep

object AccidentFragmentFactory {
    fun create(
        storage: ClaimStorage,

        storages: MitaTraStorages,
        navigation: DeclarationStep?,
        openedClaims: List<ClaimEntity>,
        tracker: EventHandler?,
    ): CDAccidentFragment {
        // Fails fast with an IllegalStateException when the storage is not an AccidentStorage.
        val accidentStorage = storage as? AccidentStorage ?: error("Attempt to cast an incompatible storage")
        val viewModel = CDAccidentViewModel(navigation, openedClaims, storages, accidentStorage)

        return CDAccidentFragment.newInstance(viewModel, tracker)
    }
}
