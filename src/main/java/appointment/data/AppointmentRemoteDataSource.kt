/*
 * Loads the user's bookings from the remote bookings API on the provider's coroutine context, and
 * logs both the call and any failure.
 */
package appointment.data

import api.BookingsApi
import app.logging.Logger
import coroutines.CoroutineContextProvider
import fr.melrovik.melrovikApi.frontOffice.models.BookingDto
import kotlinx.coroutines.withContext

class AppointmentRemoteDataSource(
  private val bookingApi: BookingsApi
) : AppointmentDataSource {

  private val dispatcher = CoroutineContextProvider()

  override suspend fun fetch(): Result<List<BookingDto>> {
    Logger.logVerbose(TAG, "Api: getAppointments")
    return withContext(dispatcher.context()) {
      // onFailure only logs the error; the same Result, success or failure, is returned to the
      // caller.
      bookingApi.getBookingsByUserBookings().onFailure {
        Logger.logError(TAG, "Api : getAppointments request error : $it", it)
      }
    }
  }

  companion object {

    private val TAG = AppointmentRemoteDataSource::class.java.simpleName
  }
}
