/*
 * Keeps the start-date picker's view state. The state starts from DateStore, with validity checked
 * by DateRangeCheck, and is published through a MutableStateFlow. updateState changes it as dates
 * are picked. Confirming writes the selected date back to the store and notifies the navigation
 * listener, but only while the current state is valid.
 */
package datepicker

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import app.dates4.DateRangeCheck
import app.listener3.NavigationListener
import app.state.UiState
import local.date.DateStore
import belroren.startdate.BelrorenStartDateViewState
import java.util.Date

class DatePickerViewModelImpl(
        private val navigation: NavigationListener?,
        private val repository: DateStore,
        private val validator: DateRangeCheck
) : DatePickerViewModel() {

    /**
     * currentState reads initialState, a getter declared further down; this works because this
     * lazy is initialized before currentState.
     */
    private val initialStateLazy: Lazy<BelrorenStartDateViewState> = lazy {
        createInitialState()
    }
    private var currentState: BelrorenStartDateViewState = initialState

    private val stateFlow: MutableStateFlow<BelrorenStartDateViewState> = MutableStateFlow(currentState)

    override val state: StateFlow<BelrorenStartDateViewState>
        get() = stateFlow

    private val initialState: BelrorenStartDateViewState
        get() = initialStateLazy.value

    private fun createInitialState(): BelrorenStartDateViewState {
        // Validity comes from the selected date of this first read, while the second read becomes
        // the state's view data.
        val viewData = repository.getValue()

        return BelrorenStartDateViewState(
                BelrorenStartDateViewState.State.Setup,
                repository.getValue(),
                validator.containsDate(viewData.selectedDate)
        )
    }

    private fun setState(value: BelrorenStartDateViewState) {
        currentState = value
        // The flow is set to currentState, so both always hold the same object.
        stateFlow.update { currentState }
    }

    // Initial leaves a field unchanged, Cleared resets it, Update sets it.
    private fun updateState(
            state: UiState<BelrorenStartDateViewState.State> = UiState.Initial(),
            selectedDate: UiState<Date?> = UiState.Initial(),
            isValid: UiState<Boolean> = UiState.Initial()
    ) {
        var c = currentState
        // Copies the state and its view data before the fields are set, so the previously
        // published object is not changed in place.
        c = c.copy(viewData = c.viewData.copy())

        if (state is UiState.Update) {
            c.state = state.data
        } else if (state is UiState.Cleared) {
            // Cleared goes back to Setup, the same state the initial state uses.
            c.state = BelrorenStartDateViewState.State.Setup
        }

        if (selectedDate is UiState.Update) {
            c.viewData.selectedDate = selectedDate.data
        } else if (selectedDate is UiState.Cleared) {
            c.viewData.selectedDate = null
        }

        if (isValid is UiState.Update) {
            c.isValid = isValid.data
        } else if (isValid is UiState.Cleared) {
            c.isValid = false
        }

        setState(c)
    }

    override fun onDateSelected(date: Date) {
        val dateIsValid = validator.containsDate(date)
        val newDateState: UiState<Date?>
        // An out-of-range date sends Initial, which keeps the earlier selected date, while isValid
        // becomes false; for example, picking a valid date and then an invalid one leaves the
        // valid date shown but blocks onConfirm.
        newDateState = if (dateIsValid) {
            UiState.Update(date)
        } else {
            UiState.Initial()
        }
        updateState(selectedDate = newDateState, isValid = UiState.Update(dateIsValid))
    }

    override fun onConfirm() {
        // After an invalid pick, nothing is saved and no navigation happens; with a null listener,
        // a valid date is still saved.
        if (currentState.isValid) {
            repository.setDate(currentState.viewData.selectedDate)
            navigation?.onAction(this)
        }
    }

}
