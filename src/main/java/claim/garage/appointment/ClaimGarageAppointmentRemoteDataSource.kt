/*
 * Calls the garages API on the IO dispatcher from the context provider: booking sends the claim,
 * address, service and a zone-formatted start time and returns a Result, while slot fetching
 * unwraps its Result and throws on failure.
 */
package claim.garage.appointment

import api.GaragesApi
import app.logging.Logger
import app.text2.formatIsoDateTimeWithZone
import fr.melrovik.melrovikApi.frontOffice.models.BookGarageSlotDto
import fr.melrovik.melrovikApi.frontOffice.models.EBookingProvider
import fr.melrovik.melrovikApi.frontOffice.models.EBookingProviderService
import fr.melrovik.melrovikApi.frontOffice.models.SlotDto
import kotlinx.coroutines.withContext
import java.time.LocalDateTime
import coroutines.CoroutineContextProvider

class ClaimGarageAppointmentRemoteDataSource(
    private val garagesApi: GaragesApi,
    private val coroutineDispatchers: CoroutineContextProvider = CoroutineContextProvider()
) {
    companion object {
        /**
         * Class simple name, used as the log tag for booking failures.
         */
        val TAG: String = ClaimGarageAppointmentRemoteDataSource::class.java.simpleName
    }

    suspend fun bookSlot(
        garageId: String,
        claimId: String,
        address: String,
        zipCode: String,
        city: String,
        service: EBookingProviderService,
        dateTime: LocalDateTime
    ): Result<Unit> =
        withContext(coroutineDispatchers.io()) {
            // The local date-time becomes an ISO string with zone information for the request's
            // startDate field.
            val isoDateTime = dateTime.formatIsoDateTimeWithZone()
            BookGarageSlotDto(
                street = address,
                claimId = claimId,
                town = city,
                service = service,
                startDate = isoDateTime,
                zipCode = zipCode
            ).let {
                garagesApi.bookSlotGarages(garageId, it)
            }.onFailure {
                // The failure is logged but still returned, so the caller receives the same failed
                // Result.
                Logger.logThrowable(TAG, it)
            }
        }

    suspend fun getAppointmentSlots(
        garageId: String,
        provider: EBookingProvider,
        service: EBookingProviderService
    ): List<SlotDto> = withContext(coroutineDispatchers.io()) {
        // getOrThrow rethrows any API failure, so the repository and use case see an exception
        // rather than an empty list.
        garagesApi.getSlotsGarages(garageId, provider, service).getOrThrow()
    }
}
