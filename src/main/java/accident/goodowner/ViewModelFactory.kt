/*
 * Builds the owner-type fragment around a new view model wired to the given storage, owner holder
 * and navigation step.
 */
package accident.goodowner

import analytics.EventHandler
import claim2.ClaimStorage
import mitatra.DeclarationStep
import owner.domain.OwnerHolder

object ViewModelFactory {
    fun create(
        storage: ClaimStorage,
        ownerStorage: OwnerHolder,
        navigation: DeclarationStep?,
        tracker: EventHandler?
    ): GoodOwnerTypeFragment {
        // A storage that is not a MutableTypeStorage throws IllegalStateException here, before any
        // view model is built.
        check(storage is MutableTypeStorage) { "Attempt to cast an incompatible storage" }

        val providedViewModel = GoodOwnerTypeViewModel(navigation, storage, ownerStorage)
        val fragment = GoodOwnerTypeFragment.create121(
            viewModel = providedViewModel,
            tracker = tracker
        )
        return fragment
    }
}
