package insurance.history2

import teltavio.QTeltaVioViewState as TeltaVioViewState
import kotlinx.coroutines.flow.StateFlow
import app.common.viewmodel.LifecycleAwareBase

/**
 * Screens only read uiState; every change goes through the methods below.
 */
abstract class TeltaVioViewModelBase : LifecycleAwareBase() {
    /**
     * Holds the screen state, which is reduced on every change
     */
    abstract val uiState: StateFlow<TeltaVioViewState>

    /**
     * Resets the state
     */
    abstract fun resetState()

    /**
     * Updates the underlying model to the confirmed state.
     */
    abstract fun setConfirmed(checked: Boolean)

    /**
     * Called when user clicks on confirmation
     */
    abstract fun onConfirmClick()

    /**
     * Called when user clicks on skip button
     */
    abstract fun onSkipClick()

}
