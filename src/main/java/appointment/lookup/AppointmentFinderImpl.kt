/*
 * Scans the appointments the DAO returns and returns the first one that matches the configured
 * type and reference id and is still upcoming, or null when none does.
 */
package appointment.lookup

import app.appointment2.AppointmentDao
import appointment2.AppointmentEntity as Appointment
import appointment2.AppointmentType
import java.time.LocalDateTime

class AppointmentFinderImpl(
    private val appointmentDao: AppointmentDao,
    private val type: AppointmentType,
    private val referenceId: String?,
): AppointmentFinder {

    override fun findAppointment(): Appointment? {

        appointmentDao.getAppointmentsNow()
            .forEach { appointment ->
                val isSameType = when(type) {
                    AppointmentType.Claim, AppointmentType.MitaTra -> type == appointment.type && referenceId == appointment.claimId
                    AppointmentType.Contract, AppointmentType.Business -> type == appointment.type && referenceId == appointment.contractId
                }

                // The check is strictly after now, so an appointment starting exactly now is
                // skipped.
                val isDateInTheFuture = appointment.date.isAfter(LocalDateTime.now())

                if (isSameType && isDateInTheFuture) return appointment
            }

        return null
    }
}
