package app.lanretor

import app.common.viewmodel.LifecycleAwareBase
import syvefen.SyveFenViewState
import kotlinx.coroutines.flow.StateFlow

/**
 * State and functions to be implemented by view models used to display the child deletion screen.
 */
abstract class SyveFenBaseViewModel : LifecycleAwareBase() {

    /**
     * Supplies the current state of the UI to subscribers.
     */
    abstract val uiState: StateFlow<SyveFenViewState>

    /**
     * Resets the error flag in the current view state.
     */
    abstract fun resetState()

    /**
     * Triggers child deletion.
     */
    abstract fun requestConfirm()

    /**
     * Called by the view when it is attached.
     */
    abstract fun onAttach()

    /**
     * Shows the quit confirmation dialog.
     */
    abstract fun showLoadError()

    /**
     * Clears any dialog in the view.
     */
    abstract fun hideLoading()
}
