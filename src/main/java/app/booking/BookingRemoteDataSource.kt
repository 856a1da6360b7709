/*
 * Books an appointment through the remote bookings API. The current user's key is read from the
 * user repository, combined with the call arguments into a CreateBookingDto, and the API response
 * is mapped back into an appointment entity. Appointment types are converted through
 * AdvisorBookingType in both directions. A missing user and a failed request both surface as
 * thrown exceptions, not as return values.
 */
package app.booking

import app.advisor2.AdvisorBookingType
import appointment2.AppointmentEntity as Appointment
import appointment2.AppointmentType
import app.logging.Logger
import app.repository.UserRepository
import app.text2.formatIsoDateTimeUtc
import app.text2.parseIsoDateTimeOrNull
import api.BookingsApi
import app.network.client.AlohomoraClientHolder
import fr.melrovik.melrovikApi.frontOffice.models.CreateBookingDto
import java.time.LocalDateTime
import kotlinx.coroutines.withContext
import coroutines.CoroutineContextProvider

internal class BookingRemoteDataSource(
    private val bookingApi: BookingsApi,
    private val profileRepository: UserRepository,
    private val coroutineDispatchers: CoroutineContextProvider = CoroutineContextProvider(),
) : BookingDataSource {

    companion object {
        private val TAG = BookingRemoteDataSource::class.java.simpleName
    }

    override suspend fun bookAppointment(
        schedule: LocalDateTime,
        reason: String?,
        contractId: String?,
        claimId: String?,
        bookAppointmentType: AppointmentType
    ):
            Appointment {
        Logger.logVerbose(TAG, "Api: bookAppointment")
        // The user lookup, the request and the mapping all run on the IO context supplied by the
        // provider.
        return withContext(coroutineDispatchers.io) {
            // A missing user and a user without a key throw the same NoUserKeyFailure, so no
            // request is sent.
            val user =
                profileRepository.getUser() ?: throw AlohomoraClientHolder.AlohomoraClientException.NoUserKeyFailure

            val userKey = user.userKey
                ?: throw AlohomoraClientHolder.AlohomoraClientException.NoUserKeyFailure

            val bookingRequest = buildBookingRequest(userKey, schedule, reason, bookAppointmentType, contractId, claimId)

            val result = bookingApi.createBookings(bookingRequest)
            // A failure is logged, then getOrThrow rethrows it to the caller; only a success
            // reaches the mapping below.
            result
                .onFailure { error ->
                    Logger.logError(TAG, "Api: bookAppointment request error: $error", error)
                }
                .getOrThrow().let { response ->
                    Appointment(
                        id = response._id,
                        date = response.startDate.parseIsoDateTimeOrNull() ?: schedule,
                        type = AdvisorBookingType.fromBookingType(response.type)
                            .toAppointmentType(),
                        reason = response.reason,
                        durationMinutes = response.durationMinutes,
                        contractId = response.contractId,
                        claimId = response.claimId,
                    )
                }
        }
    }

    private fun buildBookingRequest(
        userKey: String,
        schedule: LocalDateTime,
        reason: String?,
        bookAppointmentType: AppointmentType,
        contractId: String?,
        claimId: String?
    ): CreateBookingDto {
        // Converts the domain type to the API booking type, mirroring the reverse conversion
        // applied to the response.
        val type = AdvisorBookingType.fromAppointmentType(bookAppointmentType).toBookingType()
        return CreateBookingDto(
            startDate = schedule.formatIsoDateTimeUtc(),
            type = type,
            userKey = userKey,
            reason = reason,
            null,
            contractId = contractId,
            claimId = claimId
        )
    }
}
