package app.renrilix.lormerix

import analytics.EventHandler
import quote.status.Storage
import search2.SearchNavigator

object LormeRixCategoryFactory {
    fun create(tracker: EventHandler, navigation: SearchNavigator?, storage: Storage): LormeRixCategoryFragment {
        // A storage that is not a LormeRixCategoryStorage fails immediately. A navigator of another type
        // becomes null instead.
        val carStorage = storage as? LormeRixCategoryStorage ?: error("Attempt to cast an incompatible storage")
        val viewModel = CQLormeRixCategoryViewModel(
            storage = carStorage,
            navigation = navigation as? LormeRixCategoryNavigator
        )

        return LormeRixCategoryFragment.create(tracker, viewModel)
    }
}
