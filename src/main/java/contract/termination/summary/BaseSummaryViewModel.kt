/*
 * Declares what a termination summary screen exposes: an observable view state and a confirm
 * action.
 */
package contract.termination.summary

import app.common.viewmodel.LifecycleAwareBase
import contract.termination.summary.state.SummaryViewState
import kotlinx.coroutines.flow.StateFlow

abstract class BaseSummaryViewModel : LifecycleAwareBase() {
  abstract val state: StateFlow<SummaryViewState>

  abstract fun didConfirmTermination()
}
