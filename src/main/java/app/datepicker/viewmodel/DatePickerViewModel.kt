/*
 * Drives a date picker dialog. The first state is built from the repository's stored settings and
 * checked by the validator. Each pick updates the selected date, the remaining available days and
 * the validity flag, and confirming stores the date and navigates on. Every change goes through
 * updateState, which replaces the held state and pushes it to the flow the view observes.
 */
package app.datepicker.viewmodel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import app.dates2.DateValidity
import app.logging.Logger
import app.session.storage.DateRepository
import app.state.UiState
import callbacks3.ActionListener
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import belroren.enddate.BelrorenEndDateViewData as DateSettings
import belroren.enddate.BelrorenEndDateViewState

/**
 * Backs the date picker dialog.
 *
 *  @property validator [DateValidity] that checks whether a date may be selected
 */
class DatePickerViewModel(
        private val navigation: ActionListener?,
        private val repository: DateRepository,
        private val validator: DateValidity
) : DatePickerBaseViewModel() {

    /**
     * Read once from the repository. Because state is initialised from it below, the lazy block
     * runs during construction.
     */
    private val currentState: BelrorenEndDateViewState by lazy {
        val dateSettings: DateSettings = repository.getSettings()
        BelrorenEndDateViewState(
                state = BelrorenEndDateViewState.ViewStateMode.Setup,
                viewData = dateSettings,
                isValid = validator.isValidAt(dateSettings.selectedDate))
    }

    private var state: BelrorenEndDateViewState = currentState
    private val stateFlow = MutableStateFlow(state)

    override val viewState: StateFlow<BelrorenEndDateViewState>
        get() = stateFlow

    /**
     * Keeps the plain field and the flow in step, since the other methods read state rather than
     * the flow.
     */
    private fun setCurrentState(value: BelrorenEndDateViewState) {
        state = value
        stateFlow.update { state }
    }

    /**
     * For each argument, Initial leaves the field unchanged, Update sets it, and Cleared resets it
     * to Setup, null, 0 or false respectively.
     */
    private fun updateState(stateMode: UiState<BelrorenEndDateViewState.ViewStateMode> = UiState.Initial(),
                            selectedDate: UiState<Date> = UiState.Initial(),
                            availableDays: UiState<Int> = UiState.Initial(),
                            isValid: UiState<Boolean> = UiState.Initial()) {
        var updated = state.copy(viewData = state.viewData.copy())
        if (stateMode is UiState.Update) {
            updated.state = stateMode.data
        } else if (stateMode is UiState.Cleared) {
            updated.state = BelrorenEndDateViewState.ViewStateMode.Setup
        }

        if (selectedDate is UiState.Update) {
            updated.viewData.selectedDate = selectedDate.data
        } else if (selectedDate is UiState.Cleared) {
            updated.viewData.selectedDate = null
        }

        if (availableDays is UiState.Update) {
            updated.viewData.availableDays = availableDays.data
        } else if (availableDays is UiState.Cleared) {
            updated.viewData.availableDays = 0
        }

        if (isValid is UiState.Update) {
            updated.isValid = isValid.data
        } else if (isValid is UiState.Cleared) {
            updated.isValid = false
        }

        setCurrentState(updated)
    }

    /**
     * Does nothing while the current date is invalid. Otherwise it stores the selected date and
     * then notifies navigation, which may be null.
     */
    override fun onConfirm() {
        if (state.isValid) {
            repository.setDate(date = state.viewData.selectedDate)
            navigation?.onNavigate(from = this)
        }
    }

    /**
     * With no current date the day difference stays 0. Otherwise it is the whole days between the
     * pick and the current date, truncated toward zero. With 10 available days, moving the date 3
     * days later leaves 7, moving it 15 days later gives -5, which is clamped to 0, and moving it
     * 3 days earlier gives 13.
     */
    override fun onDateSelected(date: Date) {
        var diffInDays = 0
        val currentSelectedDate = state.viewData.selectedDate
        if (currentSelectedDate != null) {
            val daysCalendar = Calendar.getInstance()
            daysCalendar.time = date
            val diffDaysCalendar = Calendar.getInstance()
            diffDaysCalendar.time = currentSelectedDate
            val diff = daysCalendar.timeInMillis - diffDaysCalendar.timeInMillis
            diffInDays = TimeUnit.MILLISECONDS.toDays(diff).toInt()
        }
        val newAvailableDays = state.viewData.availableDays - diffInDays
        Logger.logDebug(TAG, "availableDays ${state.viewData.availableDays}")
        Logger.logDebug(TAG, "diffInDays $diffInDays")
        Logger.logDebug(TAG, "totalDiff $newAvailableDays")
        Logger.logDebug(TAG, "viewData.selectedDate ${state.viewData.selectedDate}")
        Logger.logDebug(TAG, "picker.selectedDate $date")
        if (validator.isValidAt(date)) {
            updateState(
                selectedDate = UiState.Update(date),
                availableDays = UiState.Update(if (newAvailableDays < 0) 0 else newAvailableDays)
            )
        }
        // An invalid pick leaves the date and days as they were but still sets isValid to false,
        // which blocks onConfirm.
        var resultDate: UiState<Date> = UiState.Initial()
        var resultDays: UiState<Int> = UiState.Initial()
        val isValidDate = validator.isValidAt(date)
        if (isValidDate) {
            resultDate = UiState.Update(date)
            resultDays = UiState.Update(if (newAvailableDays < 0) 0 else newAvailableDays)
        }
        updateState(selectedDate = resultDate, availableDays = resultDays, isValid = UiState.Update(isValidDate))
    }

    companion object {
        private val TAG = DatePickerViewModel::class.java.simpleName
    }
}
