/*
 * Declares a date picker view model that exposes start-date view state as a StateFlow and accepts
 * a selected date and a confirm action.
 */
package datepicker

import kotlinx.coroutines.flow.StateFlow
import app.common.viewmodel.LifecycleAwareBase
import java.util.Date
import belroren.startdate.BelrorenStartDateViewState

abstract class DatePickerViewModel: LifecycleAwareBase() {
    abstract val state: StateFlow<BelrorenStartDateViewState>

    abstract fun onDateSelected(date: Date)

    abstract fun onConfirm()
}
