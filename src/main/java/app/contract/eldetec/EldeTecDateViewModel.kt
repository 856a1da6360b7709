/*
 * Holds the start-date picker state as a StateFlow, with the contract's start date as the earliest
 * choice and one year from today as the latest. Date edits are ignored while a request runs.
 * Moving on saves the date, marks loading and then calls the remote requester with two callbacks:
 * one records a failure as hasError, and the other ends loading.
 */
package app.contract.eldetec

import app.jalbemex.JalbeMexContext
import app.jalbemex.JalbeMexViewState
import coroutines.CoroutineContextProvider
import app.contract.startdate.ContractStartDateRepository
import java.time.LocalDate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import remote.request.RemoteRequester

class EldeTecDateViewModel(
    contractId: String,
    context: JalbeMexContext,
    private val repository: ContractStartDateRepository,
    private val navigation: RemoteRequester,
    private val coroutineContextProvider: CoroutineContextProvider = CoroutineContextProvider()
) :
    EldeTecBaseViewModel() {

    /**
     * Read once at construction and used as the picker's minimum date.
     */
    private val startDate = repository.getStartDate(contractId)

    /**
     * maxDate is taken from the clock once here, so it stays fixed for this view model's whole
     * lifetime even if the screen stays open across midnight.
     */
    private val state =
        MutableStateFlow(
            JalbeMexViewState(
                title = context.title,
                description = context.description,
                effectDate = repository.getSelectedStartDate(),
                minDate = startDate,
                maxDate = LocalDate.now().plusYears(1),
                isLoading = false,
                trackerView = context.trackerView,
                validateTrackerClick = context.validateTrackerClick,
            )
        )

    val uiState: StateFlow<JalbeMexViewState> = state

    fun onDateChanged(newDate: LocalDate) {
        // Drops edits while a request is in flight, so the shown date stays the one that was saved
        // before the request.
        if (state.value.isLoading) return

        state.update {
            it.copy(
                effectDate = newDate
            )
        }
    }

    fun didRequestNext() {
        // The date is stored before the loading check, so a repeated tap during a request still
        // saves it but starts no second request.
        repository.setStartDate(state.value.effectDate)
        if (state.value.isLoading) return
        state.update { it.copy(isLoading = true) }
        this.scope.launch {
            navigation.requestRemote(::updateCheckResult, ::clearCheckResult)
        }
    }

    fun clearErrors() {
        state.update { it.copy(hasError = false) }
    }

    /**
     * Sets hasError from failure alone, so a successful result also clears any error left from an
     * earlier attempt.
     */
    private fun updateCheckResult(result: Result<Unit>) {
        state.update {
            it.copy(
                hasError = result.isFailure
            )
        }
    }

    /**
     * The only place isLoading goes back to false; until it runs, date changes and further
     * requests are ignored.
     */
    private fun clearCheckResult() {
        state.update { it.copy(isLoading = false) }
    }

    companion object {
        private val TAG = EldeTecDateViewModel::class.java.simpleName
    }
}
