/*
 * Declares the contract a view binds to: a read-only state flow, two boolean setters and a next
 * action, on a lifecycle-aware base.
 */
package app.claims.glassdamages

import app.claims.otherdamages.CGCDOtherDamagesViewState as OtherDamagesViewState
import app.common.viewmodel.LifecycleAwareBase
import kotlinx.coroutines.flow.StateFlow

abstract class OtherDamagesViewModelBase : LifecycleAwareBase() {
    abstract fun setDateSelected(value: Boolean)
    abstract fun setTimeSelected(value: Boolean)
    abstract val uiState: StateFlow<OtherDamagesViewState>
    abstract fun didRequestNext()
}
