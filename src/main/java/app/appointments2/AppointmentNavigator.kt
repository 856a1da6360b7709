/*
 * Declares the callbacks a screen uses to report a selected appointment id, a changed appointment
 * or a new source of detail actions.
 */
package app.appointments2

import appointment.detail.viewmodel.AppointmentDetailActions
import appointment2.AppointmentEntity as Appointment

interface AppointmentNavigator {
    fun onAppointmentSelected(appointmentId: String)
    fun onAppointmentChanged(appointment: Appointment)
    fun onSourceChanged(from: AppointmentDetailActions)
}
