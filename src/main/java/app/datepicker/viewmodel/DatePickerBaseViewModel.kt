/*
 * Abstract contract for a date picker: an observable state flow plus hooks for picking and
 * confirming a date.
 */
package app.datepicker.viewmodel

import kotlinx.coroutines.flow.StateFlow
import java.util.Date
import belroren.enddate.BelrorenEndDateViewState

abstract class DatePickerBaseViewModel {

    abstract val viewState: StateFlow<BelrorenEndDateViewState>

    abstract fun onConfirm()

    abstract fun onDateSelected(date: Date)
}
