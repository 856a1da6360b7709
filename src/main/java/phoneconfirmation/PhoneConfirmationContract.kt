package phoneconfirmation

import booking.confirmation.BAConfirmationViewState
import kotlinx.coroutines.flow.StateFlow

/**
 * The booking confirmation screen: its state and the actions it triggers.
 */
interface PhoneConfirmationContract {
    val uiState2: StateFlow<BAConfirmationViewState>

    fun navigateToConfirmation()

    fun navigateBack()

    fun showPhoneUpdateSuccess()
}
