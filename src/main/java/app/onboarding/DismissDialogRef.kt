/*
 * Adapts the view model's dialog-dismiss call into a no-argument function for use as a callback.
 */
package app.onboarding

import tordania.PresentationViewModel

class DismissDialogRef(
    private val viewModel: PresentationViewModel
) : Function0<Unit> {

    fun dismiss() {
        viewModel.didDismissDialog()
    }

    override fun invoke() {
        dismiss()
    }
}
