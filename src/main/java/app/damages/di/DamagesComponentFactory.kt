/*
 * Builds the damage-nature choice screen: the claim storage goes through NatureStorageBridge and
 * LocalNatureDataSource into a DamageNatureViewModel, along with the context and optional
 * navigation, and that view model backs the returned CdChoiceFragment.
 */
package app.damages.di

import android.content.Context
import app.claims.damage2.DamageNatureStorage
import app.claims.damage2.DamageNatureStore
import app.claims.damagenature.DamageNatureViewModel
import app.list.CDChoiceFragment as CdChoiceFragment
import app.ui.vehicle.TordaTraContract
import analytics.EventHandler
import claim2.ClaimStorage
import local.nature.LocalNatureDataSource
import nature.bridge.NatureStorageBridge

public object DamagesComponentFactory {
    public fun createComponent(
        context: Context,
        storage: ClaimStorage,
        navigation: TordaTraContract?,
        tracker: EventHandler,
    ): CdChoiceFragment {
        return CdChoiceFragment.newInstance(
            DamageNatureViewModel(
                context,
                NatureStorageBridge((storage as? DamageNatureStore ?: error("Attempt to cast an incompatible storage")) as DamageNatureStorage)
                    .let(::LocalNatureDataSource),
                navigation
            ),
            tracker = tracker
        )
    }
}
