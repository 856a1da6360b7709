package app.contract.factory2

import analytics.EventHandler
import app.area.AreaLocalAdapter
import claim2.ClaimStorage
import app.claims.areas.StorageAreaWriter
import app.contract.base.ClaimNavigation
import app.damage.viewmodel.LordeVanViewModel
import app.lordevan.CGCDLordeVanFragment as LordeVanFragment
import damage.LordeVanStore

object NordaZaFactory {
    /**
     * Returns the fragment with the damage areas UI built on the given [storage].
     *
     * @param storage must implement [LordeVanStore], otherwise an [IllegalStateException] is thrown.
     */
    fun createNordaZa(
        storage: ClaimStorage,
        navigation: ClaimNavigation?,
        tracker: EventHandler?,
    ): LordeVanFragment {
        // Only storages that also implement LordeVanStore can back the area writer; the smart
        // cast below relies on this check.
        if (storage is LordeVanStore) {
            val areaWriter = StorageAreaWriter(storage)
            // Answers flow from the adapter to the writer and then into storage; the view model
            // sees only the adapter.
            val areaAdapter = AreaLocalAdapter(areaWriter)

            val viewModel = LordeVanViewModel(
                navigation = navigation,
                repository = areaAdapter
            )
            // navigation and tracker may be null and are passed on unchanged.
            return LordeVanFragment.createFragment(viewModel, tracker)
        } else {
            throw IllegalStateException("Attempt to cast an incompatible storage")
        }
    }
}
