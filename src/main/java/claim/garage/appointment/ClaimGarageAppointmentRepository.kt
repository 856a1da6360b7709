/*
 * Adapts domain types to the remote data source: the appraisal/repair mode is mapped to a provider
 * service, the address is split into street, zip code and city for booking, and fetched slots
 * become booking days through AppointmentSlotMapper.
 */
package claim.garage.appointment

import app.garage5.AppraisalRepairMode
import app.garage5.ProviderDomainMapper
import app.garage5.ServiceModeMapper
import app.booking.model.BookingDays
import app.address.form.Address
import garage2.Provider
import java.time.LocalDateTime

class ClaimGarageAppointmentRepository(
    private val remote: ClaimGarageAppointmentRemoteDataSource
) {
    suspend fun bookSlot(
        garageId: String,
        claimId: String,
        service: AppraisalRepairMode,
        dateTime: LocalDateTime,
        address: Address,
    ): Result<Unit> {
        val providerService = ServiceModeMapper.toProviderService(service)
        return remote.bookSlot(
            garageId = garageId,
            claimId = claimId,
            address = address.address,
            zipCode = address.zipCode,
            city = address.city,
            service = providerService,
            dateTime = dateTime
        )
    }

    suspend fun getAppointmentSlots(
        garageId: String,
        provider: Provider,
        service: AppraisalRepairMode
    ): BookingDays {
        // A provider with no remote equivalent makes checkNotNull throw IllegalStateException
        // before any network call.
        val remoteProvider = checkNotNull(ProviderDomainMapper.toRemote(provider)) { "Garage provider is null" }
        val providerService = ServiceModeMapper.toProviderService(service)
        // Network failures propagate here as exceptions from the data source, unlike bookSlot,
        // which hands back a Result.
        val remoteSlots = remote.getAppointmentSlots(
            garageId = garageId,
            provider = remoteProvider,
            service = providerService
        )
        return AppointmentSlotMapper.toAppointmentDays(remoteSlots)
    }
}
