package appointment.detail.viewmodel

import app.appointment4.AppointmentDetailViewState
import kotlinx.coroutines.flow.StateFlow

/**
 * State and user actions of the appointment detail screen.
 * @see [AppointmentDetailViewModel]
 * @see [AppointmentDetailViewState]
 */
interface AppointmentDetailActions {
    /**
     * Always holds a value, so collectors get the latest screen state at once.
     */
    val state: StateFlow<AppointmentDetailViewState>
    fun onAddressClick()
    fun onBackClick()
    fun onSaveToCalendarClick()
    fun onCleared()
}
