/*
 * Abstract usage view model that exposes the screen state as a StateFlow, with actions to clear
 * the selection and to request the next step.
 */
package hq.usage.viewmodel

import app.common.viewmodel.LifecycleAwareBase
import hq.usage.HqType
import hq.usage.HQUsageViewState as HqUsageViewState
import kotlinx.coroutines.flow.StateFlow

abstract class UsageViewModel : LifecycleAwareBase() {

    abstract val usageState: StateFlow<HqUsageViewState>

    abstract fun clearSelection()

    abstract fun onDidRequestNext(usage: HqType)

}
