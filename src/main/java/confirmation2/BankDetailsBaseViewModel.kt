package confirmation2

import app.common.viewmodel.LifecycleAwareBase
import confirmationstate.ConfirmationUiState
import kotlinx.coroutines.flow.StateFlow

/**
 * Contract between the confirmation screen and its view model: getState exposes read-only state,
 * the other methods are user actions.
 */
abstract class BankDetailsBaseViewModel : LifecycleAwareBase() {

    /**
     * Function to navigate to next step
     */
    abstract fun navigateToNextStep()

    /**
     * Function for view to interact with viewModel immutable view states
     */
    abstract fun getState(): StateFlow<ConfirmationUiState>

    /**
     * Submit copy action
     */
    abstract fun submit()

    /**
     * Navigate to previous view
     */
    abstract fun navigateBack()
}
