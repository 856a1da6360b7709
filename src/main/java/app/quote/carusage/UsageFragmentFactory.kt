/*
 * Builds a CQUsageFragment whose view model records usage into the given storage by chaining
 * UsageRecorder, UsageRecorderDelegate and CQUsageViewModel.
 */
package app.quote.carusage

import app.quote.usage2.CQUsageViewModel
import app.usage.recording.UsageRecorder
import usage.storage.UsageHolder
import usage4.UsageRecorderDelegate
import quote.status.Storage
import analytics.EventHandler

object UsageFragmentFactory {

    fun createFragment(storage: Storage, usageNavigation: UsageNavigation?, tracker: EventHandler): CQUsageFragment {
        // Only storage that is also a UsageHolder can back the recorder; any other storage throws
        // IllegalStateException and no fragment is made.
        if(storage is UsageHolder) {
            val usageRecorder = UsageRecorder(storage)
            val usageRecorderDelegate = UsageRecorderDelegate(usageRecorder)
            val viewModel = CQUsageViewModel(usageNavigation, usageRecorderDelegate)
            return CQUsageFragment.Factory.create(viewModel, tracker)
        } else {
            throw IllegalStateException("Attempt to cast an incompatible storage")
        }
    }

}
