/*
 * Runs a room-count calculator: the first read of state loads counters from the repository and
 * validates them. updateNumber swaps in new state atomically, submit saves the counters and
 * reports the total, and close only notifies the navigator. state, draftFlow and draft are chained
 * lazies, so nothing is loaded until state is first read.
 */
package app.eltavan.ui

import app.presentation.wiring.ViewDataMapper
import app.rooms.RoomType
import insurance.housing.rooms.RoomCountStrategy
import kotlin.ranges.coerceAtLeast
import kotlinx.coroutines.flow.MutableStateFlow
import rooms.RoomCounterSource
import rooms.calculator2.CalculatorViewState
import ui.rooms.RoomsSelectionListener

class EltaVanViewModel(
    private val navigator: RoomsSelectionListener?,
    private val repository: RoomCounterSource,
    private val validator: RoomCountStrategy
) : BaseEltaVanViewModel() {

    private val draft: CalculatorViewState
        inline get() = draftLazy.value

    private val draftFlow: MutableStateFlow<CalculatorViewState>
        inline get() = draftFlowLazy.value

    override val state: MutableStateFlow<CalculatorViewState>
        get() = stateLazy.value

    /**
     * Reads the value, builds the new state and retries if another update replaced it in between,
     * so no concurrent change is lost; for example, passing -3 for a type stores 0.
     */
    override fun updateNumber(type: RoomType, number: Int) {
        val state = this.state
        while (true) {
            val old = state.value
            // Negative numbers are clamped to zero for the matching counter
            val newCounters = old.viewData.counters.map { counter ->
                if (counter.type == type) counter.copy(value = number.coerceAtLeast(0)) else counter
            }

            // Validity is recomputed from the new counters in the same swap, so the flag never
            // lags behind the counts.
            if (state.compareAndSet(
                    expect = old,
                    update = old.copy(
                        viewData = old.viewData.copy(counters = newCounters),
                        isValid = validator.evaluate(newCounters).isSuccess
                    )
                )
            ) {
                return
            }
        }
    }

    override fun submit() {
        // Invalid state makes submit a no-op, so nothing is saved or reported.
        if (!state.value.isValid) return

        val total = state.value.viewData.totalValue

        repository.updateCounters(
            roomCounters = state.value.viewData.counters
        )

        // With no navigator the counters are still saved, but nobody is told of the new total.
        navigator?.onRoomsChanged(
            from = this,
            numberOfRooms = total
        )
    }

    override fun close() {
        navigator?.onFromSelected(this)
    }

    /**
     * Reads the repository once, on first access, and checks the loaded counters so the first
     * state already carries a correct isValid.
     */
    private val draftLazy: Lazy<CalculatorViewState> = lazy {
        val viewData = ViewDataMapper.toViewData(repository.getCounters())
        CalculatorViewState(
            viewData = viewData,
            isValid = validator
                .evaluate(viewData.counters).isSuccess
        )
    }
    private val draftFlowLazy: Lazy<MutableStateFlow<CalculatorViewState>> = lazy { MutableStateFlow(draft) }
    /**
     * state hands out the same flow object as draftFlow, so updates through state are what
     * observers see.
     */
    private val stateLazy: Lazy<MutableStateFlow<CalculatorViewState>> = lazy { draftFlow }
}
