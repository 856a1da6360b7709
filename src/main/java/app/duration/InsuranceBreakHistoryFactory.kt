/*
 * Builds the insurance break history fragment by narrowing the storage, wrapping it and the
 * optional navigator in a view model, and passing that and the tracker to the fragment's factory.
 */
package app.duration

import analytics.EventHandler
import quote.status.Storage
import search2.SearchNavigator

object InsuranceBreakHistoryFactory {
    fun create(
        tracker : EventHandler,
        storage: Storage,
        navigation : SearchNavigator?,
    ): InsuranceBreakHistoryFragment {
        // Any storage that is not an InsuranceBreakHistoryStorage makes creation fail here.
        val breakHistoryStorage = storage as? InsuranceBreakHistoryStorage ?: throw IllegalStateException(
            "Attempt to cast an incompatible storage"
        )
        val viewModel = CQRagInsuranceBreakHistoryViewModel(
            storage = breakHistoryStorage,
            navigation = navigation
        )
        return InsuranceBreakHistoryFragment.create(
            viewModel = viewModel,
            tracker = tracker
        )
    }
}
