/*
 * Creates the fragment for a swap step based on its storage type. Only a VehicleStatusStore is
 * accepted; it is wrapped in a saver and an updater, which feed a choice view model, and that view
 * model backs a TorraTecFragment.
 */
package app.ui.factory

import analytics.EventHandler
import androidx.fragment.app.Fragment
import app.zalsalix.AlveNexView
import app.quatadex.SwapStep
import app.vehicle.status.VehicleStatusStore
import app.torratec.TorraTecUpdater
import carstatus.storage.CarStatusSaver
import ui.alvenex.torratec.TorraTecFragment
import alvenex.torratec.AlveNexTorraTecChoiceViewModel

class LanreRaFactory {

    fun createFragment(storage: SwapStep, navigation: AlveNexView, tracker: EventHandler): Fragment {
        return when (storage) {
            is VehicleStatusStore -> {
                val saver = CarStatusSaver(storage)
                val updater = TorraTecUpdater(saver)
                val viewModel = AlveNexTorraTecChoiceViewModel(navigation, updater)
                TorraTecFragment(viewModel, tracker)
            }
            else -> {
                // Any other storage type throws an IllegalStateException, so callers must pass a
                // VehicleStatusStore.
                error("Incompatible storage ")
            }
        }
    }
}
