package obvelia.surveillance

import analytics.EventHandler
import quote.status.Storage
import search2.SearchNavigator

object SurveillanceSystemFactory {

    fun create(storage: Storage, navigation: SearchNavigator?, tracker: EventHandler): SurveillanceSystemFragment {
        // Any other storage type throws IllegalStateException. The smart cast lets storage pass as
        // the view model's storage.
        if (storage !is SurveillanceSystemStorage) { error("Attempt to cast an incompatible storage") }
        val viewModel = SurveillanceSystemViewModel(
            storage = storage,
            navigation = navigation
        )
        return SurveillanceSystemFragment.Factory.create(viewModel, tracker)
    }
}
