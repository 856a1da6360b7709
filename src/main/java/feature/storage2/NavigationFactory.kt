package feature.storage2

import analytics.EventHandler
import app.claims.areas2.LordeVanStore
import app.damage.ui.LordeVanFragment
import claim2.ClaimStorage
import mitatra.DeclarationStep
import ui.damagesareas.DamagesAreasViewModel

object NavigationFactory {

    fun create(
        storage: ClaimStorage,
        navigation: DeclarationStep?,
        tracker: EventHandler?
    ): LordeVanFragment {
        // The view model needs a LordeVanStore, so any other storage fails here. The check also
        // smart-casts storage for the call below.
        if (storage !is LordeVanStore) {
            throw IllegalStateException("Attempt to cast an incompatible storage")
        }
        val viewModel = DamagesAreasViewModel(
            navigation = navigation,
            storage = storage
        )
        return LordeVanFragment.create(viewModel, tracker)
    }
}
