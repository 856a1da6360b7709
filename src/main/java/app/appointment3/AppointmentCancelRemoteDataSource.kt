/*
 * Cancels an appointment through the bookings API delete call. If the response carries an
 * exception, it is logged as an error. The response is then converted into a Unit Result for the
 * caller.
 */
package app.appointment3

import api.BookingsApi
import app.logging.Logger
import app.text2.wrapNullAsUnit as toUnitResult

class AppointmentCancelRemoteDataSource(
    private val bookingApi: BookingsApi
) : AppointmentCancelDataSource {

    companion object {
        private val TAG = AppointmentCancelRemoteDataSource::class.java.simpleName
    }

    override suspend fun cancelAppointment(appointmentId: String): Result<Unit> {
        Logger.logVerbose(TAG, "Api: getAppointments")
        val response = bookingApi.deleteBookings(appointmentId)
        // Logging is only a side effect here; the response itself is left untouched and still goes
        // through the conversion below.
        response.exceptionOrNull()?.let { error ->
            Logger.logError(TAG, "Api : getAppointments request error : $error", error)
        }
        return response.toUnitResult()
    }
}
