package housing.ownerseniority

import analytics.EventHandler
import quote.status.Storage
import search2.SearchNavigator

/**
 * Builds the fragment for a Storage and throws IllegalStateException unless it is a
 * BooleanStorage.
 */
object OwnerSeniorityFragmentFactory {
    fun createFragment(storage: Storage, navigation: SearchNavigator?, tracker: EventHandler): HQOwnerSeniorityFragment {
        // This check smart-casts storage to BooleanStorage for the view model.
        if (storage !is BooleanStorage) {
            error("Attempt to cast an incompatible storage")
        }
        val viewModel = HQOwnerSeniorityViewModel(
            storage,
            navigation = navigation
        )

        return HQOwnerSeniorityFragment.create(viewModel, tracker)
    }
}
