package appointment.cancellation.viewmodel

import appointment.cancel.AppointmentCancelViewData
import kotlinx.coroutines.flow.StateFlow

interface AppointmentCancelContract {
    /**
     * The owner calls this when the screen goes away. Pending work is cancelled after that.
     */
    fun onCleared()

    val uiState: StateFlow<AppointmentCancelViewData>

    /**
     * User wants to cancel the current appointment
     */
    fun onCancelAppointmentClick()

    /**
     * User clicks back from our flow screen
     */
    fun onBackClick()

    /**
     * User clicks close from our flow screen
     */
    fun onCloseClick()

    /**
     * User has acknowledged error
     */
    fun onErrorAcknowledged()
}
