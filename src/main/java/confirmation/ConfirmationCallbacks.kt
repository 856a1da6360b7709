/*
 * Callback contract with one method that receives a confirmation context and another that receives
 * a presenter to navigate from.
 */
package confirmation

import app.quavelix.QuavelixDatePresenter
import app.promocode.confirmation.ConfirmationContext

interface ConfirmationCallbacks {
    fun onConfirm(confirmationContext: ConfirmationContext)

    fun onNavigate(from: QuavelixDatePresenter)
}
