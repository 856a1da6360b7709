/*
 * Declares the abstract view model for reusing bank details: it exposes the screen state as a flow
 * and takes back, dismiss, continue, validate and clear-error actions.
 */
package zalmero.verification.viewmodel

import app.common.viewmodel.LifecycleAwareBase
import app.iban.ZalmeRoVerificationViewData
import kotlinx.coroutines.flow.StateFlow

abstract class BaseZalmeRoViewModel : LifecycleAwareBase() {

    abstract fun onBackPressed()

    abstract val state: StateFlow<ZalmeRoVerificationViewData>

    abstract fun onDismiss()

    abstract fun onContinue()

    abstract fun clearError()

    abstract fun onValidate()

}
