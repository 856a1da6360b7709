/*
 * Contract for a usage screen: an observable state, an error reset, a usage selection and forward
 * navigation.
 */
package app.quote.usage2

import kotlinx.coroutines.flow.StateFlow
import usage3.TrackingCategory
import usage3.CQUsageViewState as UsageViewState

interface CQUsageContract {

    val uiState: StateFlow<UsageViewState>

    fun reset()

    fun didSelectUsage(usageType: TrackingCategory)

    fun navigateNext()
}
