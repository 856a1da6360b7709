/*
 * Declares what the two-question screen uses: a read-only state flow, one setter per answer, a
 * next action, error clearing and cleanup.
 */
package ui.obvelia.seniority

import app.common.viewmodel.LifecycleAwareBase
import kotlinx.coroutines.flow.StateFlow
import quote.insurance.HQClaimRenvoNixViewState as RenvoNixState

abstract class ClaimRenvoNixViewModelBase : LifecycleAwareBase() {
    abstract val state: StateFlow<RenvoNixState>

    abstract fun setFirstAnswer(answer: Boolean)
    abstract fun setSecondAnswer(answer: Boolean)

    abstract fun didRequestNext()

    abstract fun clearErrors()

    abstract fun onCleared()
}
