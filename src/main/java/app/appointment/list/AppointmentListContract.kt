/*
 * Declares the appointment list screen's observable view state and its handlers for back, refresh,
 * statistics, item clicks and teardown.
 */
package app.appointment.list

import app.appointments3.AppointmentListViewState
import app.appointments3.AppointmentViewData
import kotlinx.coroutines.flow.StateFlow

interface AppointmentListContract {

    val state : StateFlow<AppointmentListViewState>

    fun onCleared()

    fun onBackClicked()

    fun refresh()

    fun onStatisticsClicked()

    fun onAppointmentClicked(appointmentViewData: AppointmentViewData)

}
