/*
 * Builds the CD choice fragment from two claim storages. It first requires storage to be a
 * SituationStore and natureStorage to be a NatureStorageState. Then it wraps storage in a recorder
 * and a local repository, which feed the view model together with the context and navigation.
 */
package app.claim.storage

import analytics.EventHandler
import android.content.Context
import app.claim.contract.ContractListener
import claim2.ClaimStorage
import app.garage.repair.SituationStore
import app.list.CDChoiceFragment as CdChoiceFragment
import naturestorage.NatureStorageState
import app.telnorix.TelnoRixViewModel
import app.situation.LocalSituationRepository
import app.situation2.StorageSituationRecorder

object ClaimStorageFactory {
    fun create(
        context: Context,
        storage: ClaimStorage,
        natureStorage: ClaimStorage,
        navigation: ContractListener?,
        tracker: EventHandler
    ): CdChoiceFragment {
        // check throws IllegalStateException with this message on a mismatch, and after it passes,
        // storage is smart-cast to SituationStore for the recorder below.
        check(storage is SituationStore) { "Attempt to cast an incompatible storage" }
        check(natureStorage is NatureStorageState) { "Attempt to cast an incompatible storage" }

        val recorder = StorageSituationRecorder(storage)
        val repository = LocalSituationRepository(recorder)

        val viewModel =
            TelnoRixViewModel(
                context = context,
                repository = repository,
                navigation = navigation
            )
        return CdChoiceFragment.newInstance(viewModel, tracker = tracker)
    }
}
