/*
 * Records a chosen usage type, then asks the optional navigation to search defaults in the view
 * model's scope, showing progress in loading and a failed result in error. reset clears only
 * error, and navigateNext forwards to onFinished.
 */
package app.quote.usage2

import app.common.viewmodel.LifecycleAwareBase
import app.quote.carusage.UsageNavigation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import search2.searchDefaults
import usage3.TrackingCategory
import usage3.CQUsageViewState as UsageViewState
import usage4.UsageRecorder

class CQUsageViewModel(
        private val navigation: UsageNavigation?,
        private val repository: UsageRecorder
) : LifecycleAwareBase(), CQUsageContract {

    private val state by lazy { MutableStateFlow(UsageViewState()) }

    override val uiState: StateFlow<UsageViewState> by lazy { state }

    /**
     * Loading is left as it is, so a search still in flight clears it later through its completion
     * callback.
     */
    override fun reset() = state.update { it.copy(error = false) }

    override fun didSelectUsage(usageType: TrackingCategory) {
        repository.recordUsage(usageType)
        state.update { it.copy(loading = navigation != null) }
        scope.launch {
            // With a null navigation nothing runs, so loading was not raised.
            navigation?.searchDefaults(onResult = { state.update { s -> s.copy(error = it.isFailure) } }) { state.update { s -> s.copy(loading = false) } }
        }
    }

    override fun navigateNext() {
        navigation?.onFinished()
    }
}
