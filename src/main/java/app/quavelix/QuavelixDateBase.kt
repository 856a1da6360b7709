/*
 * Lifecycle-aware contract for a screen that shows a date and has next and back actions.
 */
package app.quavelix

import app.common.viewmodel.LifecycleAwareBase
import java.time.LocalDate

abstract class QuavelixDateBase: LifecycleAwareBase() {

  abstract val quavelixDate: LocalDate
  abstract fun onNext()
  abstract fun onBack()

}
