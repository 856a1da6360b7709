/*
 * Wraps a plain String callback as a code-entry listener and fires the step controller's
 * finishCallback whether a code is entered or the screen is dismissed.
 */
package quote.flow2

import app.verify.CodeCallback
import app.promocode3.PromoCodeViewModelBase

class ProcessCallback(
    private val callback: (String) -> Unit,
    private val stepController: StepController
) : CodeCallback {
    override fun onCodeEntered(code: String, from: PromoCodeViewModelBase) {
        // The code reaches the caller before finishCallback fires.
        this.callback(code)
        stepController.finishCallback?.invoke()
    }

    override fun onDismissed(from: PromoCodeViewModelBase) {
        stepController.finishCallback?.invoke()
    }
}
