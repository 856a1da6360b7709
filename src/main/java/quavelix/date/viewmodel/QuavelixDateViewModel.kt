/*
 * Keeps a date picker's state in a MutableStateFlow that starts with calendarDates' next day
 * selected between its start and end dates. Each new date is copied into the state and rechecked
 * with DateRangeChecker, whose answer becomes nextEnabled. Submitting passes the selected date to
 * the callback only while nextEnabled holds, and clearing reports a cancellation. With a null
 * callback, both do nothing.
 */
package quavelix.date.viewmodel

import app.appointment5.QuavelixLawAppointmentDates
import app.appointment5.QuavelixLawAppointmentViewState
import app.subscription.datepicker.DateSelectionCallback
import calendar2.CalendarDates
import datecheck.DateRangeChecker
import java.time.LocalDate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class QuavelixDateViewModel(
    private val callback: DateSelectionCallback?,
    calendarDates: CalendarDates,
    private val dateRangeChecker: DateRangeChecker,
) : QuavelixDateBaseViewModel() {

    /**
     * createState reads this view model's dateRangeChecker, which the constructor has already set
     * by the time the lazy first runs.
     */
    private val _state = lazy { createState(calendarDates, this) }
    private val mutableState: MutableStateFlow<QuavelixLawAppointmentViewState>
        get() = _state.value

    override fun setQuavelixDate(quavelixDate: LocalDate) {
        // update may rerun this lambda if another writer changes the value first, so the new state
        // is always built from the latest one.
        mutableState.update { currentState ->
            val updatedState = currentState.date.copy(quavelixDate = quavelixDate)
            val isValidDate = dateRangeChecker.isWithinRange(
                quavelixDate = updatedState.quavelixDate,
                minDate = updatedState.minDate,
                maxDate = updatedState.maxDate,
            )

            currentState.copy(
                date = updatedState,
                nextEnabled = isValidDate,
            )
        }
    }

    override fun onCleared() {
        callback?.onCancelled(this)
    }

    override fun onSubmit() {
        if (mutableState.value.nextEnabled) {
            callback?.onDateSelected(
                state.value.date.quavelixDate,
                this,
            )
        }
    }

    /**
     * This initializer reads mutableState, so the lazy runs during construction. _state must stay
     * declared above this line, or it would still be null here.
     */
    override val state: StateFlow<QuavelixLawAppointmentViewState> = mutableState

    companion object {

        private fun createState(
            calendarDates: CalendarDates,
            viewModel: QuavelixDateViewModel,
        ): MutableStateFlow<QuavelixLawAppointmentViewState> {
            val dates = QuavelixLawAppointmentDates(
                calendarDates.nextDay,
                calendarDates.startDate,
                calendarDates.endDate,
            )
            val isValidDate = viewModel.dateRangeChecker.isWithinRange(
                quavelixDate = dates.quavelixDate,
                minDate = dates.minDate,
                maxDate = dates.maxDate,
            )

            val appointmentDates = QuavelixLawAppointmentDates(
                calendarDates.nextDay,
                calendarDates.startDate,
                calendarDates.endDate,
            )
            return MutableStateFlow(
                QuavelixLawAppointmentViewState(
                    date = appointmentDates,
                    nextEnabled = isValidDate,
                    productNameResId = calendarDates.context.productNameResId,
                ),
            )
        }

    }

}
