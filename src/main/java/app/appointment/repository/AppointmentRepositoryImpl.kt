/*
 * Serves appointment streams from a local store and refreshes that store from a remote source.
 * fetchAppointments maps remote bookings with BookingMapper and saves them locally, and those
 * local changes then reach observeAppointments and getNextAppointment. getNextAppointment rebuilds
 * its timed sequence from each new local list.
 */
package app.appointment.repository

import app.appointment.data2.AppointmentDataSource
import app.appointments3.BookingMapper
import app.text2.wrapNullAsUnit
import appointment2.AppointmentEntity as Appointment
import appointment2.AppointmentBundle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.delay
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit

class AppointmentRepositoryImpl constructor(
    private val localDataSource: AppointmentDataSource,
    private val remoteDataSource: appointment.data.AppointmentDataSource
) : AppointmentRepository {


    override fun observeAppointments(): Flow<List<AppointmentBundle>> {
        return localDataSource.observeSummaries()
    }

    // Emits each upcoming appointment in date order, waiting until the previous one has passed, then null
    @Suppress("EXPERIMENTAL_API_USAGE")
    override fun getNextAppointment(filter: AppointmentRepository.AppointmentFilter): Flow<Appointment?> {
        // flatMapLatest cancels the running sequence, including any pending delay, whenever the
        // local list changes, so the schedule restarts from the fresh data.
        return localDataSource.observeAppointments()
            .flatMapLatest { appointments ->
                kotlinx.coroutines.flow.flow {
                    val next = appointments
                        .filter(filter::matches)
                        .filter { it.date > LocalDateTime.now() }
                        .sortedWith(DateComparator())
                        .iterator()

                    if (next.hasNext()) {
                        var appointment = next.next()
                        emit(appointment)
                        while (true) {
                            // Waits until this appointment's date. For example, a time of 9:30 and
                            // a date of 10:00 give 1,800,000 ms, while a date already passed gives
                            // a negative delay, which returns at once.
                            delay(LocalDateTime.now().until(appointment.date, ChronoUnit.MILLIS))
                            if (!next.hasNext()) break
                            appointment = next.next()
                            emit(appointment)
                        }
                    }
                    // Emitted after the last appointment passes, or at once when nothing matches.
                    emit(null)
                }
            }
    }

    override suspend fun fetchAppointments(): Result<Unit> {
        val fetch = remoteDataSource.fetch()


        // The local store is overwritten only on success, so getOrThrow cannot throw here.
        if(fetch.isSuccess) {
            val remoteBookings = fetch.getOrThrow()
            val appointments = BookingMapper.toAppointments(remoteBookings)
            localDataSource.saveAppointments(appointments.toMutableList())
        }

        return fetch.wrapNullAsUnit()
    }

    private class DateComparator : Comparator<Appointment> {
        override fun compare(application: Appointment, another: Appointment) =
            compareValues(application.date, another.date)
    }

}
