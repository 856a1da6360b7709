package regularization.success

import app.common.viewmodel.LifecycleAwareBase
import kotlinx.coroutines.flow.StateFlow
import regularization.RegularizationSuccessViewState

/**
 * Base view model for the regularization success screen.
 */
abstract class BaseViewModel : LifecycleAwareBase() {

    /**
     * Read-only state for the screen; implementations own the writable source behind it.
     */
    abstract val uiState: StateFlow<RegularizationSuccessViewState>

    abstract fun onStart()

    abstract fun onStop()
}
