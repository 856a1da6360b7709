/*
 * Converts booking DTOs into appointment entities. A booking is dropped when its start date does
 * not parse or its type value matches no AppointmentKind name.
 */
package app.appointments3

import appointment2.AppointmentEntity as Appointment
import app.text2.parseIsoDateTimeOrNull
import fr.melrovik.melrovikApi.frontOffice.models.BookingDto

object BookingMapper {

    private fun toAppointment(
        bookingOutput: BookingDto,
    ): Appointment? {
        val date = bookingOutput.startDate.parseIsoDateTimeOrNull() ?: return null
        // The match is an exact, case-sensitive comparison with the enum name, so an unknown type
        // skips the booking instead of throwing.
        val appointmentKind = AppointmentKind.values()
            .firstOrNull { it.name == bookingOutput.type.value } ?: return null

        val category = appointmentKind.toCategory()

        return Appointment(
            id = bookingOutput._id,
            date = date,
            type = category,
            reason = bookingOutput.reason,
            durationMinutes = bookingOutput.durationMinutes,
            contractId = bookingOutput.contractId,
            claimId = bookingOutput.claimId,
        )
    }

    fun toAppointments(
        bookingOutputs: List<BookingDto>,
    ): List<Appointment> {
        // The input order is kept, and the result may be shorter than the input.
        return bookingOutputs.mapNotNull { bookingOutput ->
            toAppointment(bookingOutput)
        }
    }
}
