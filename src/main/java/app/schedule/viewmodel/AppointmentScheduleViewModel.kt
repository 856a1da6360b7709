/*
 * Loads booking days from a time source and combines them with the selected date and time into
 * calendar view data, exposed as an eagerly started state flow. Construction triggers the first
 * load. Refresh clears the data and starts a new load that cancels any load still running, but no
 * load starts while the current view data holds an already-booked date-time. Choosing a new date
 * clears the time. onCleared cancels the shared scope and every load with it.
 */
package app.schedule.viewmodel

import app.booking.model.BookingDays
import app.booking.model.ScheduleViewData
import app.booking.ui.DateTimeHolder
import app.booking3.CalendarBuilder
import app.claims.slot.SlotSelectionListener
import app.core.Result
import app.logging.Logger
import app.schedule.TimeSource
import coroutines.CoroutineContextProvider
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class AppointmentScheduleViewModel(
    private val storage: DateTimeHolder? = null,
    private val navigation: SlotSelectionListener? = null,
    private val useCase: TimeSource,
    private val coroutineContextProvider: CoroutineContextProvider = CoroutineContextProvider()
) : AppointmentScheduleContract {
    private var updateScope: CoroutineScope? = null
    protected val scope: CoroutineScope = CoroutineScope(coroutineContextProvider.scopeContext())
    private val selectedDate = MutableStateFlow<LocalDate?>(null)
    private val selectedTime = MutableStateFlow<LocalTime?>(null)

    private val scheduleViewDataState = MutableStateFlow<Result<BookingDays>>(Result.empty())
    /**
     * Re-emits whenever the date, time or booking days change, mapping the booking-days result
     * through buildCalendar with the current time read from useCase at each emission.
     */
    private val scheduleViewDataFlow: Flow<Result<ScheduleViewData>> =
        combineTransform(selectedDate, selectedTime, scheduleViewDataState) { date, time, bookingDays ->
            emit(bookingDays.map { CalendarBuilder.buildCalendar(it, date, time, useCase.now()) })
        }

    /**
     * Started eagerly in scope, so the combine runs from construction; until its first emission
     * the value is an empty result.
     */
    override val scheduleViewData: StateFlow<Result<ScheduleViewData>> = scheduleViewDataFlow.stateIn(scope,
        SharingStarted.Eagerly, Result.empty())

    override fun setSelectedTime(time: LocalTime) {
        if (selectedTime.value == time) return
        selectedTime.value = time
    }

    /**
     * Placed after the property initializers because Kotlin runs them in declaration order; moved
     * above them, refresh would touch flows that are not yet created.
     */
    init {
        refresh(true)
    }

    override fun onCleared() {
        scope.cancel()
    }

    override fun refresh(refreshDays: Boolean) {
        // Clearing first means observers see an empty result while the new load runs.
        scheduleViewDataState.value = Result.empty()
        updateSchedule()
    }

    override fun onDateTimeSelected(dateTime: LocalDateTime) {
        storage?.dateTime = dateTime
        navigation?.onSlotSelected(dateTime, this)
    }

    override fun getSelectedDateTime(): LocalDateTime? {
        val date = selectedDate.value
        val time = selectedTime.value
        // Both parts are required: right after setSelectedDate the time is null, so this returns
        // null.
        return if (date != null && time != null) LocalDateTime.of(date, time) else null
    }

    override fun setSelectedDate(date: LocalDate) {
        if (selectedDate.value == date) return
        selectedDate.value = date
        // A new date invalidates the earlier time, so it resets; picking the same date again
        // returns early and keeps the time.
        selectedTime.value = null
    }

    private fun updateSchedule() {
        // No reload once the schedule already holds a booked date-time
        if (scheduleViewData.value.getOrNull()?.alreadyBookedDateTime == null) {
            // Only the latest update may run; an earlier one is cancelled
            updateScope?.cancel("Subsequent update has been triggered")
            // SupervisorJob takes scope's job as parent, so onCleared cancelling scope also
            // cancels this load, while cancelling only this scope leaves scope running.
            val newScope = CoroutineScope(scope.coroutineContext + SupervisorJob(scope.coroutineContext[Job]))
            try {
                newScope.launch {
                    updateScheduleAsync()
                }
            } catch (e: CancellationException) {
                Logger.logThrowable(LogTag.tag, e)
            }
            // Kept so the next call can cancel this load before starting its own.
            updateScope = newScope
        }
    }

    private suspend fun updateScheduleAsync() {
        // The fetch runs on the work context. A cancellation is rethrown; any other exception is
        // stored as a failure result and is not rethrown.
        withContext(coroutineContextProvider.workContext()) {
            try {
                val snapshot = useCase.fetchSnapshot()
                scheduleViewDataState.value = Result.success(snapshot)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                scheduleViewDataState.value = Result.failure(e)
            }
        }
    }

    /**
     * Computes the log tag from the class's simple name once, on first access.
     */
    private object LogTag {
        val tag = AppointmentScheduleViewModel::class.java.simpleName
    }
}
