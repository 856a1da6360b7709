package search.factory

import analytics.EventHandler
import app.melriria.HQFloorFragment
import solterio.SolteRioContract
import quote.status.Storage
import app.obvelia.floor.HQFloorViewModel
import pv.ManualVehicleFlow

object SearchViewModelFactory {
    fun createViewModel(
        storage: Storage,
        tracker: EventHandler?,
        navigation: ManualVehicleFlow?
    ): HQFloorFragment {
        // Throws IllegalStateException for other Storage types; passing the check smart-casts
        // storage so HQFloorViewModel receives it as SolteRioContract.
        check(storage is SolteRioContract) { "Attempt to cast an incompatible storage" }
        val viewModel = HQFloorViewModel(
            navigation, storage
        )
        // Returns the fragment rather than the view model.
        return HQFloorFragment.newInstance(
            viewModel = viewModel,
            tracker = tracker
        )
    }
}
