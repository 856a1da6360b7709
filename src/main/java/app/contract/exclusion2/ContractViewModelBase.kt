/*
 * Declares what every exclusion screen view model provides: a read-only display state stream and
 * close and back actions.
 */
package app.contract.exclusion2

import app.common.viewmodel.LifecycleAwareBase
import app.contract.exclusion.ExclusionDisplay
import kotlinx.coroutines.flow.StateFlow

abstract class ContractViewModelBase : LifecycleAwareBase() {
    abstract val uiState: StateFlow<ExclusionDisplay>

    abstract fun onClose()

    abstract fun onBack()
}
