/*
 * Declares a view model that exposes effect-date change state as a StateFlow, plus the user
 * actions for opening the effect date, back, next, confirm and dismiss.
 */
package amendment.effect

import kotlinx.coroutines.flow.StateFlow
import app.amd.effectdate.EffectDateChange
import app.common.viewmodel.LifecycleAwareBase

abstract class AmendmentViewModel : LifecycleAwareBase() {

    abstract val state: StateFlow<EffectDateChange>

    abstract fun openEffectDate()

    abstract fun onBack()

    abstract fun onNext()

    abstract fun onConfirm()

    abstract fun onDismiss()
}
