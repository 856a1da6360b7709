/*
 * Declares the transfer-date screen's view model: a StateFlow of date view state plus the actions
 * that edit it or move on.
 */
package app.obvedor

import app.common.viewmodel.LifecycleAwareBase
import app.melleria.MelleRiaDateViewState
import java.time.LocalDate
import kotlinx.coroutines.flow.StateFlow

abstract class TransferDateBaseViewModel : LifecycleAwareBase() {
    abstract fun clearErrors()
    abstract fun resetState()
    abstract fun onDateSelected(date: LocalDate)
    abstract val state: StateFlow<MelleRiaDateViewState>
    abstract fun onRequestNext()
}
