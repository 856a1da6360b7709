/*
 * Declares a single lookup that yields one appointment or null.
 */
package appointment.lookup

import appointment2.AppointmentEntity as Appointment

interface AppointmentFinder {
    fun findAppointment(): Appointment?
}
