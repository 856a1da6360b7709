/*
 * Contract for loading the user's bookings as a Result-wrapped list.
 */
package appointment.data

import fr.melrovik.melrovikApi.frontOffice.models.BookingDto

interface AppointmentDataSource {
  suspend fun fetch(): Result<List<BookingDto>>
}
