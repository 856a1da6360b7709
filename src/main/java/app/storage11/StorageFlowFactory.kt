/*
 * Builds the other-damages screen from a claim storage that must also implement DamagesAccess. The
 * storage is wrapped in a DamageStorageAdapter, then in a DamageClaimGateway, and that gateway
 * becomes the view model's repository. The fragment receives the view model and the optional
 * tracker. Any other storage type throws IllegalStateException, so callers must pass a compatible
 * storage.
 */
package app.storage11

import claim2.ClaimStorage
import claims.damage.DamageStorageAdapter
import claims.glass.damages.OtherDamagesFragment
import analytics.EventHandler
import app.claim.damage.DamageClaimGateway
import app.claims.glassdamages.OtherDamagesViewModel
import app.damages.DamagesAccess
import app.legal.api.LegalContract

internal object StorageFlowFactory {

    fun createFlow(
        storage: ClaimStorage,
        navigation: LegalContract?,
        tracker: EventHandler?
    ): OtherDamagesFragment {

        if (storage is DamagesAccess) {

            val userAccessAdapter = DamageStorageAdapter(storage)

            val feature = DamageClaimGateway(userAccessAdapter)

            val viewModel = OtherDamagesViewModel(
                navigation = navigation,
                repository = feature
            )
            return OtherDamagesFragment.create(
                viewModel,
                tracker
            )
        } else throw IllegalStateException("Attempt to cast an incompatible storage")
    }
}
