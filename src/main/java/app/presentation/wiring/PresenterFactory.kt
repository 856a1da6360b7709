/*
 * Builds the rooms calculator fragment from a general Storage. The storage is cast, then wrapped
 * in StorageTypeStore and then in RoomCounterStore. That store is paired with a new
 * RoomCountEvaluator inside EltaVanViewModel, and the view model goes with the tracker into the
 * fragment.
 */
package app.presentation.wiring

import analytics.EventHandler
import app.dorlavex.SelleVoCalculatorFragment as RoomsCalculatorFragment
import app.eltavan.ui.EltaVanViewModel
import app.storage7.StorageTypeStore
import insurance.housing.rooms.RoomCountEvaluator
import quote.status.Storage
import rooms.RoomCounterStore
import rooms.calculator.SelleVoCalculatorState
import ui.rooms.RoomsSelectionListener

object PresenterFactory {
    fun createPresenter(
        storage: Storage,
        tracker: EventHandler?,
        navigation: RoomsSelectionListener?
    ): RoomsCalculatorFragment {
        // Only an SelleVoCalculatorState is accepted; any other Storage throws instead of building
        // a fragment.
        val hqStorage = storage as? SelleVoCalculatorState
            ?: throw IllegalStateException("Attempt to cast an incompatible storage")
        val roomStorage = StorageTypeStore(hqStorage)
        val counterStore = RoomCounterStore(roomStorage)
        val counterEvaluator = RoomCountEvaluator()
        // Navigation may be null and is passed on unchanged.
        val viewModel = EltaVanViewModel(navigation, counterStore, counterEvaluator)
        // The tracker may be null and is handed to the fragment as it is.
        return RoomsCalculatorFragment.newInstance(viewModel, tracker)
    }
}
