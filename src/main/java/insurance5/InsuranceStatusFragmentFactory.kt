package insurance5

import analytics.EventHandler
import quote.status.Storage
import search2.SearchNavigator

object InsuranceStatusFragmentFactory {

    fun create(
        navigation: SearchNavigator?,
        storage: Storage,
        titleResId: Int,
        productNameResId: Int,
        tracker: EventHandler?
    ): InsuranceStatusFragment {
        // Throws IllegalStateException for any other storage type; after it passes, storage is
        // smart-cast to InsuranceStatusStore for the view model.
        check(storage is InsuranceStatusStore) {
            "Attempt to cast an incompatible storage"
        }
        val buttonSpec = InsuranceStatusContext(titleResId, productNameResId)
        val viewModel = InsuranceStatusViewModel(navigation, storage, buttonSpec)
        return InsuranceStatusFragment.newInstance(viewModel, tracker)
    }
}
