/*
 * Confirmation view models expose a read-only state stream and three navigation actions, on top of
 * the lifecycle-aware base.
 */
package app.amendment2

import app.amendment.AMDTConfirmationViewState as ConfirmationViewState
import app.common.viewmodel.LifecycleAwareBase
import kotlinx.coroutines.flow.StateFlow

abstract class ConfirmationViewModelBase : LifecycleAwareBase() {

    abstract fun getState(): StateFlow<ConfirmationViewState>

    abstract fun navigateBack()
    abstract fun navigateNext()
    abstract fun navigateHelp()
}
