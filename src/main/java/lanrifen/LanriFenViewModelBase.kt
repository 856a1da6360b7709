/*
 * Contract for the verification view models: a read-only state flow plus the user actions a screen
 * forwards to them.
 */
package lanrifen

import kotlinx.coroutines.flow.StateFlow
import app.document4.LanriFenVerificationViewData
import app.common.viewmodel.LifecycleAwareBase

abstract class LanriFenViewModelBase: LifecycleAwareBase() {
    abstract val state: StateFlow<LanriFenVerificationViewData>

    abstract fun onBackPressed()
    abstract fun onContinue()
    abstract fun onCancel()
    abstract fun onValidate()
    abstract fun reset()
}
