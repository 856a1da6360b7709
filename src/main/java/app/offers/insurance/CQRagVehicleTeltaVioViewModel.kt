/*
 * Drives the vehicle-insurance question: the first view state is rebuilt from storage, each answer
 * updates both the state flow and storage, and requestNext starts a search through the navigator.
 * Every change goes through update with copy, so fields a call does not name keep their values.
 */
package app.offers.insurance

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import coroutines.CoroutineContextProvider
import search2.SearchNavigator
import search2.searchDefaults
import app.common.viewmodel.LifecycleAwareBase

class CQRagVehicleTeltaVioViewModel(
    private val storage: VehicleTeltaVioStorage,
    private val navigation: SearchNavigator?,
    private val coroutineContextProvider: CoroutineContextProvider = CoroutineContextProvider()
) : LifecycleAwareBase() {


    /**
     * Lazy so that createViewState runs only when state is initialised below, after monthValues
     * exists; built eagerly here, it would read monthValues before its initialiser ran.
     */
    private val stateFlowLazy: Lazy<MutableStateFlow<CQRagVehicleTeltaVioViewState>> =
        lazy { MutableStateFlow(createViewState()) }

    /**
     * Maps stored month counts to duration options: 0 is LessThan3 and 4 is MoreThan3.
     */
    private val monthValues = listOf(
        MonthValue(0, ResponseState.NoResponse.DurationOption.LessThan3),
        MonthValue(4, ResponseState.NoResponse.DurationOption.MoreThan3)
    )


    private fun createViewState(): CQRagVehicleTeltaVioViewState {
        val isInsured = when (storage.vehicleCurrentlyInsured) {
            true -> ResponseState.YesResponse
            false -> ResponseState.NoResponse(
                monthValues.firstOrNull { it.intValue == storage.nbOfMonthsSinceVehicleNotInsured }
                    ?.viewStateValue
            )
            null -> null
        }

        return CQRagVehicleTeltaVioViewState(
            isInsured = isInsured,
            next = nextStepFor(isInsured)
        )
    }

    /**
     * Only a no answer gets a Next step, enabled once a duration is set; a yes answer or no answer
     * gives null, which hides the footer.
     */
    private fun nextStepFor(viewState: ResponseState?): VehicleTeltaVioNextViewState? {
        return when (viewState) {
            is ResponseState.NoResponse -> VehicleTeltaVioNextViewState(isEnabled = viewState.duration !== null)
            else -> null
        }
    }

    internal val state: StateFlow<CQRagVehicleTeltaVioViewState> = mutableState

    private val mutableState: MutableStateFlow<CQRagVehicleTeltaVioViewState>
        get() = stateFlowLazy.value

    private fun updateViewState(viewState: ResponseState?) {
        mutableState.update {
            it.copy(
                isInsured = viewState,
                next = nextStepFor(viewState)
            )
        }
    }

    internal fun reset() {
        mutableState.update {
            it.copy(
                technicalError = false
            )
        }
    }

    internal fun onIsInsuredSelected(isInsured: Boolean) {
        val newIsInsuredViewState =
            if (isInsured) ResponseState.YesResponse else ResponseState.NoResponse()
        // State is updated before requestNext, which reads state.value to let a yes answer
        // through.
        updateViewState(newIsInsuredViewState)
        storage.vehicleCurrentlyInsured = isInsured

        if (isInsured) {
            storage.nbOfMonthsSinceVehicleNotInsured = null
            requestNext()
        }
    }

    internal fun onNotInsuredDurationSelected(duration: ResponseState.NoResponse.DurationOption) {
        val currentState = state.value.isInsured
        if (currentState is ResponseState.NoResponse) {
            updateViewState(currentState.withDuration(duration))
            storage.nbOfMonthsSinceVehicleNotInsured = monthValues.find { it.viewStateValue == duration }?.intValue
        }
    }

    /**
     * A yes answer always proceeds; otherwise the request is skipped unless Next is present and
     * enabled.
     */
    internal fun requestNext() {
        val viewState = state.value
        when {
            viewState.isInsured is ResponseState.YesResponse -> {
            }
            viewState.next?.isEnabled != true -> return
            else -> {
            }
        }
        // loading is cleared only in onComplete.
        mutableState.update { it.copy(loading = navigation != null) }
        scope.launch(coroutineContextProvider.main) {
            navigation?.searchDefaults(
                onResult = { applyRequestResult(it) },
                onComplete = { applyRequestFinished() }
            )
        }
    }

    private fun applyRequestResult(result: Result<*>) {
        mutableState.update {
            it.copy(
                technicalError = result.isFailure
            )
        }
    }

    private fun applyRequestFinished() {
        mutableState.update { it.copy(loading = false) }
    }

    private data class MonthValue(val intValue: Int, val viewStateValue: ResponseState.NoResponse.DurationOption)
}
