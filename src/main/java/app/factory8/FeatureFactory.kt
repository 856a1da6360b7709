/*
 * Builds the witness choice screen from a claim storage. The storage must implement UsageTracker;
 * it is then cast to WitnessHolder and wrapped first by InjuredWitnessAdapter, then by
 * WitnessLocalStore. That store, together with the context and navigation, feeds
 * WelroFenChoiceViewModel, which is passed along with the tracker to CdChoiceFragment.newInstance.
 */
package app.factory8

import android.content.Context
import claim2.ClaimStorage
import injured.witness.InjuredWitnessAdapter
import app.list.CDChoiceFragment as CdChoiceFragment
import app.model.option.UsageTracker
import app.model.option.WitnessHolder
import app.contract.witness.WitnessLocalStore
import witnessnavigation.WelroFenNavigation
import welrofen.WelroFenChoiceViewModel
import analytics.EventHandler

object FeatureFactory {

    fun createFeature(
        context: Context,
        storage: ClaimStorage,
        navigation: WelroFenNavigation?,
        tracker: EventHandler
    ): CdChoiceFragment {
        // Any other storage type fails fast, because error throws IllegalStateException.
        if (storage !is UsageTracker) {
            error("Attempt to cast an incompatible storage")
        }

        val injuredStorage = InjuredWitnessAdapter(storage as WitnessHolder)

        val localStore = WitnessLocalStore(injuredStorage)

        val viewModel = WelroFenChoiceViewModel(
            context,
            localStore,
            navigation,
        )

        return CdChoiceFragment.newInstance(viewModel = viewModel, tracker = tracker)
    }
}
