/*
 * Implements Repository from two sources: the session comes synchronously from a local appointment
 * finder, while appointment slots come from a suspending call to a remote data source.
 */
package repository

import app.advisor2.AdvisorAScheduleSlotWSInput as AdvisorScheduleSlotInput
import app.booking.remote.AppointmentSlotDataSource
import appointment.lookup.AppointmentFinder

class CompositeRepository(
    private val local: AppointmentFinder,
    private val remote: AppointmentSlotDataSource
) : Repository {

    override fun getSession() = local.findAppointment()

    override suspend fun getAppointmentSlots(input: AdvisorScheduleSlotInput) =
        remote.getAppointmentSlots(input)
}
