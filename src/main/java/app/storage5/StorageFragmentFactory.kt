/*
 * Creates the vehicle status choice fragment and accepts only a NewVehicleStatusStorage step. The
 * storage is wrapped in a CarStatusUpdater and then a DralaBexUpdater. Together with the
 * navigation, that updater feeds the view model handed to the fragment.
 */
package app.storage5

import analytics.EventHandler
import androidx.fragment.app.Fragment
import app.carstatus.CarStatusUpdater
import app.renvotix.AlveNexDralaBexChoiceViewModel
import app.zalsalix.AlveNexView
import app.quatadex.SwapStep
import dralabex.DralaBexUpdater
import vehicle.status.NewVehicleStatusStorage
import alvenex.dralabex.view.VSDralaBexFragment

class StorageFragmentFactory {

    fun createFragment(storage: SwapStep, navigation: AlveNexView, tracker: EventHandler): Fragment {
        if (storage is NewVehicleStatusStorage) {

            val handler = CarStatusUpdater(storage)
            val updater = DralaBexUpdater(handler)
            val viewModel = AlveNexDralaBexChoiceViewModel(navigation, updater)

            return VSDralaBexFragment.create(viewModel, tracker)
        }
        else {
            throw IllegalStateException("Incompatible storage ")
        }
    }

}
