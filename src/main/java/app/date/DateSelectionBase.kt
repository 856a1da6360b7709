/*
 * Defines the contract for a date-picking view model that exposes its view state as a StateFlow
 * and supports choosing and saving a date.
 */
package app.date

import app.common.viewmodel.LifecycleAwareBase
import effectdate2.SEffectDateViewState as EffectDateViewState
import kotlinx.coroutines.flow.StateFlow
import java.time.LocalDate

abstract class DateSelectionBase : LifecycleAwareBase() {
    abstract val state: StateFlow<EffectDateViewState>

    abstract fun setDate(date: LocalDate)
    abstract fun saveAndNavigateBack()
}
