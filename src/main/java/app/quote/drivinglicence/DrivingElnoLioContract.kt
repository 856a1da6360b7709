/*
 * Declares the screen contract for picking a date: an observable view state plus actions for date
 * edits, invalidating state, moving forward or back and clearing the error.
 */
package app.quote.drivinglicence

import app.common.viewmodel.LifecycleAwareBase
import app.drivinglicence2.DrivingElnoLioViewState
import kotlinx.coroutines.flow.StateFlow
import java.time.LocalDate

abstract class DrivingElnoLioContract : LifecycleAwareBase() {

    abstract fun resetState()

    abstract fun navigateBack()

    abstract fun navigateNext()

    abstract fun onDateChanged(date: LocalDate)

    abstract val uiState: StateFlow<DrivingElnoLioViewState>

    abstract fun requestNext()

    abstract fun clearInputState()
}
