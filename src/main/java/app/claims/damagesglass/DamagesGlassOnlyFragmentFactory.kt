/*
 * Builds the glass-only fragment. The claim storage must also be a GlassOnlyStorage, otherwise
 * error throws an IllegalStateException. The view model gets the cast storage, the damage-areas
 * store and the optional navigation step.
 */
package app.claims.damagesglass

import analytics.EventHandler
import app.claims.areas2.LordeVanStore
import claim2.ClaimStorage
import mitatra.DeclarationStep

object DamagesGlassOnlyFragmentFactory {
    fun create(
        storage: ClaimStorage,
        navigation: DeclarationStep?,
        tracker: EventHandler,
        damagesAreasStorage: LordeVanStore,
    ): DamagesGlassOnlyFragment {
        val storageAlt = storage as? GlassOnlyStorage ?: error("Attempt to cast an incompatible storage")
        val vm = IsDamagesGlassOnlyViewModel(storageAlt, damagesAreasStorage, navigation)

        return DamagesGlassOnlyFragment.create(vm, tracker)
    }
}
