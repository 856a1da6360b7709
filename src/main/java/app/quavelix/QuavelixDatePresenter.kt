/*
 * Forwards the date screen's actions to optional navigation callbacks: next confirms with the
 * stored context, and back passes this presenter. With no callbacks, both actions do nothing.
 */
package app.quavelix

import app.promocode.confirmation.ConfirmationContext
import confirmation.ConfirmationCallbacks
import java.time.LocalDate

class QuavelixDatePresenter(
  private val navigation : ConfirmationCallbacks?,
  override val quavelixDate : LocalDate,
  private val quavelixLawContext : ConfirmationContext
): QuavelixDateBase() {

  override fun onNext() {
    navigation?.onConfirm(quavelixLawContext)
  }

  override fun onBack() {
    navigation?.onNavigate(this@QuavelixDatePresenter)
  }
}
