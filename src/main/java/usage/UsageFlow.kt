package usage

import analytics.EventHandler
import app.quote.usage.UsageViewModel
import app.usage4.UsageFragment
import app.usage5.UsageForwarder
import quote.status.Storage
import search2.SearchNavigator
import usage.storage2.UsageStore

/** The moto quote's usage step, recording the chosen usage into the declaration's usage storage. */
object UsageFlow {

    fun createFlow(storage: Storage, navigation: SearchNavigator?, tracker: EventHandler?): UsageFragment {
        val store = storage as? UsageStore
            ?: throw IllegalStateException("Attempt to cast an incompatible storage")
        val viewModel = UsageViewModel(navigation, UsageForwarder(StorageUsageTracker(store)))
        return UsageFragment.create(viewModel, tracker)
    }
}
