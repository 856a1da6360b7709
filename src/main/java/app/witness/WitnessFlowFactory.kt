/*
 * Builds the witness list screen. It throws IllegalStateException unless the claim storage also
 * implements PersonStorage, then passes the storage and the optional selection host to a new
 * WitnessListViewModel behind the fragment.
 */
package app.witness

import analytics.EventHandler
import claim2.ClaimStorage

object WitnessFlowFactory {
    fun create(
        storage: ClaimStorage,
        personSelectionHost: PersonSelectionHost?,
        tracker: EventHandler
    ): WitnessListFragment {
        if (storage !is PersonStorage) throw IllegalStateException("Attempt to cast an incompatible storage")

        return WitnessListFragment.create2(
            WitnessListViewModel(
                storage,
                personSelectionHost
            ),
            tracker
        )
    }
}
