/*
 * Sets out what an effect date view model must offer: its state as a flow, plus handling for
 * reset, date changes, back and confirm.
 */
package amendment.effectdate

import app.amendment5.AMDTEffectDateEditionViewData as EffectDateViewData
import java.time.LocalDate
import kotlinx.coroutines.flow.StateFlow
import app.common.viewmodel.LifecycleAwareBase

abstract class EffectDateViewModelBase : LifecycleAwareBase() {
    abstract fun resetToToday()
    abstract fun updateEffectDate(newDate: LocalDate)
    abstract fun getState(): StateFlow<EffectDateViewData>
    abstract fun onBack()
    abstract fun onConfirm()
}
