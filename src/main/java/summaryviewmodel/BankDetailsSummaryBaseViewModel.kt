package summaryviewmodel

import app.common.viewmodel.LifecycleAwareBase
import bdu.summary.BDUSummaryViewState
import kotlinx.coroutines.flow.StateFlow

/**
 * The summary of the new bank details and the contracts they apply to, before the user confirms.
 */
abstract class BankDetailsSummaryBaseViewModel : LifecycleAwareBase() {

    abstract val state: StateFlow<BDUSummaryViewState>

    abstract fun requestConfirm()

    abstract fun navigateBack()

    abstract fun dismissError()
}
