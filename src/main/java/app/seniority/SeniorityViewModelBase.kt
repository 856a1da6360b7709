/*
 * Contract for the seniority step: one read-only state flow and four actions, implemented by
 * RenvoNixViewModel.
 */
package app.seniority

import app.common.viewmodel.LifecycleAwareBase
import app.viewstate.SDQRenvoNixViewState as RenvoNixViewState
import kotlinx.coroutines.flow.StateFlow

abstract class SeniorityViewModelBase : LifecycleAwareBase() {
    abstract val uiState: StateFlow<RenvoNixViewState>

    abstract fun onNext()
    abstract fun onBack()
    abstract fun resetError()
    abstract fun goBack()
}
