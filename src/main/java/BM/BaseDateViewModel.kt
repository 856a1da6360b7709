/*
 * Declares what a date-and-time picker screen model must offer: setters for date and time, a
 * formatter, a state stream and a next action.
 */
package BM

import app.claims.date.CDDateViewState as DateViewState
import app.common.viewmodel.LifecycleAwareBase
import kotlinx.coroutines.flow.StateFlow
import java.time.LocalDate
import java.time.LocalTime

abstract class BaseDateViewModel : LifecycleAwareBase() {
    abstract fun updateDate(date: LocalDate)
    abstract fun updateTime(time: LocalTime)
    abstract fun formatDateTime(): String?
    abstract val state: StateFlow<DateViewState>
    abstract fun didRequestNext()
}
