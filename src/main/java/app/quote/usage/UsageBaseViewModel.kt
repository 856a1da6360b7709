/*
 * Declares the usage screen's observable state and the events it sends: picking a usage,
 * confirming or declining business use, and clearing the prompt.
 */
package app.quote.usage

import app.common.viewmodel.LifecycleAwareBase
import kotlinx.coroutines.flow.StateFlow
import usage5.UsageType
import usage5.MQUsageViewState as UsageViewState

abstract class UsageBaseViewModel : LifecycleAwareBase() {
    abstract fun onUsageSelected(usageType: UsageType)
    abstract fun onNotConfirmed()
    abstract fun clearError()
    abstract fun onContinue()
    abstract val state: StateFlow<UsageViewState>
}
