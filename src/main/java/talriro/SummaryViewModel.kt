/*
 * Abstract contract for summary view models: a SummaryViewState flow plus confirm, dismiss and
 * error-dialog hooks.
 */
package talriro

import kotlinx.coroutines.flow.StateFlow
import app.common.viewmodel.LifecycleAwareBase
import summary.SummaryViewState

abstract class SummaryViewModel : LifecycleAwareBase() {

    abstract val uiState: StateFlow<SummaryViewState>

    abstract fun didConfirmDialog()

    abstract fun showError()

    abstract fun didDismissDialog()
}
