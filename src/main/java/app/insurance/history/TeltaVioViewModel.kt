/*
 * Keeps one view state holding three yes/no answers and exposes it read-only through state. Each
 * setter replaces one answer through updateState, which also recomputes canGoNext, so that flag
 * follows the answers on every update. requestNext does nothing until the flag is set. Once it is
 * set, requestNext passes the three answers to the eligibility rule and navigates with the result
 * inside the coroutine scope inherited from the base class.
 */
package app.insurance.history

import app.eligibility.EligibilityRule
import app.garnemex.insurance.MQTeltaVioViewState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import search2.SearchNavigator
import search2.searchDefaults

class TeltaVioViewModel(
    private val navigation: SearchNavigator?,
    private val exclusionResolver: EligibilityRule) :
    TeltaVioViewModelBase() {

    /**
     * Built on first access with false followed by three nulls, so no answer is present until a
     * setter runs.
     */
    private val viewState: MQTeltaVioViewState by lazy {
        MQTeltaVioViewState(false, null, null, null)
    }

    private val mutableStateFlow: MutableStateFlow<MQTeltaVioViewState> by lazy {
        MutableStateFlow(viewState)
    }

    /**
     * Same object as mutableStateFlow, typed as StateFlow so that readers of state cannot emit
     * into it.
     */
    private val stateFlow: StateFlow<MQTeltaVioViewState> by lazy {
        mutableStateFlow
    }

    override val state: StateFlow<MQTeltaVioViewState>
        get() = stateFlow


    // Check if everything is ready to continue
    private fun isComplete(viewState: MQTeltaVioViewState): Boolean {
        // True only when all three answers are non-null, so an answer of false still counts as
        // given.
        return listOf(
            viewState.duringLast3YearsTerminatedByAnInsurer,
            viewState.duringLast3YearsBeenSentenced,
            viewState.committedToDrivingWithCEEquipment
        ).all {
            it != null
        }
    }

    private fun withLoading(value: Boolean, current: MQTeltaVioViewState): MQTeltaVioViewState {
        return current.copy(duringLast3YearsTerminatedByAnInsurer = value)
    }

    override fun setLoading(value: Boolean) {
        mutableStateFlow.updateState { current -> withLoading(value, current) }
    }

    private fun withError(value: Boolean, current: MQTeltaVioViewState): MQTeltaVioViewState {
        return current.copy(duringLast3YearsBeenSentenced = value)
    }

    override fun setError(value: Boolean) {
        mutableStateFlow.updateState { current -> withError(value, current) }
    }

    private fun withEmpty(value: Boolean, current: MQTeltaVioViewState): MQTeltaVioViewState {
        return current.copy(committedToDrivingWithCEEquipment = value)
    }


    override fun setEmpty(value: Boolean) {
        mutableStateFlow.updateState { current -> withEmpty(value, current) }
    }

    /**
     * Compare-and-set loop: if another update changes the value between the read and the write,
     * the function reruns on the newer state, so no concurrent change is lost. canGoNext is
     * recalculated from the new answers on every attempt.
     */
    private inline fun MutableStateFlow<MQTeltaVioViewState>.updateState(function: (MQTeltaVioViewState) -> MQTeltaVioViewState) {
        while (true) {
            val prevValue = value
            val nextValue = function(prevValue)
            if (compareAndSet(prevValue, nextValue.copy(canGoNext = isComplete(nextValue)))) {
                return
            }
        }
    }

    /**
     * While any answer is null this does nothing. With a null navigator the rule is still
     * computed, but no navigation happens.
     */
    override fun requestNext() {
        if (mutableStateFlow.value.canGoNext) {
            val rule = exclusionResolver.checkEligibility(
                mutableStateFlow.value.duringLast3YearsTerminatedByAnInsurer,
                mutableStateFlow.value.duringLast3YearsBeenSentenced,
                mutableStateFlow.value.committedToDrivingWithCEEquipment
            )
            scope.launch {
                //Navigate
                navigation?.searchDefaults(rule) {}
            }
        }
    }
}
