/*
 * Declares callbacks for adding an appointment to a calendar and for cancelling one, each given a
 * PhoneConfirmationContract.
 */
package app.appointment.calendar

import java.time.LocalDateTime
import phoneconfirmation.PhoneConfirmationContract

interface AppointmentCallbacks {

    fun addToCalendar(from: PhoneConfirmationContract)

    fun cancelAppointment(
        start: LocalDateTime,
        end: LocalDateTime,
        reason: String?,
        from: PhoneConfirmationContract
    )
}
