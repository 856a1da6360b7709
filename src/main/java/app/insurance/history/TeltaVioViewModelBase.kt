package app.insurance.history

import app.common.viewmodel.LifecycleAwareBase
import app.garnemex.insurance.MQTeltaVioViewState
import kotlinx.coroutines.flow.StateFlow

/**
 * Base Insurance History view model
 * It provides view inputs and outputs.
 */
abstract class TeltaVioViewModelBase : LifecycleAwareBase() {
    // Setters
    abstract fun setLoading(value: Boolean)
    /**
     * Implementations update state. Each call may change whether state allows requestNext to
     * proceed.
     */
    abstract fun setError(value: Boolean)
    abstract fun setEmpty(value: Boolean)

    // Getters
    abstract val state: StateFlow<MQTeltaVioViewState>

    // Commands
    abstract fun requestNext()
}
