/*
 * Callbacks an appointment list uses to report a selection, loaded Statistics or closing; only the
 * selection omits the AppointmentListContract source.
 */
package app.statistics.listener

import app.appointment.list.AppointmentListContract
import app.appointments3.AppointmentViewData
import fr.melrovik.app.data.source.local.shared_preferences.app.statistics.model.Statistics

interface StatisticsListener {
    fun onAppointmentSelected(appointmentViewData: AppointmentViewData)

    fun onStatisticsReceived(statistics: Statistics, from: AppointmentListContract)

    fun onClose(from: AppointmentListContract)
}
