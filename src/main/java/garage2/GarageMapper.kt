/*
 * Converts a front-office GarageDto into a GSGarage. toGarage copies the plain fields, then passes
 * the category to mapCategory and the whole DTO to mapServices. mapServices builds GarageServices
 * from mapTowing, mapReplacementVehicleType and the ServiceModeMapper and ProviderDomainMapper
 * calls. Unknown enum values from parsing become null or are dropped instead of causing an error.
 */
package garage2

import app.garage5.ProviderDomainMapper
import app.garage5.ServiceModeMapper
import fr.melrovik.melrovikApi.frontOffice.models.EGarageCategory
import fr.melrovik.melrovikApi.frontOffice.models.EReplacementVehicleType
import fr.melrovik.melrovikApi.frontOffice.models.ETowing
import fr.melrovik.melrovikApi.frontOffice.models.GarageDto

object GarageMapper {
    /**
     * The location is always null and isApproved is always true here, whatever the DTO holds.
     */
    fun toGarage(garageDto: GarageDto) = GSGarage(
        id = garageDto._id,
        address = garageDto.address1,
        email = garageDto.email,
        name = garageDto.name,
        phoneNumber = garageDto.phoneNumber,
        siretNumber = garageDto.siretNumber,
        town = garageDto.town,
        type = garageDto.type,
        zipCode = garageDto.zipCode,
        location = null,
        isApproved = true,
        category = mapCategory(garageDto.category),
        garageServices = mapServices(garageDto),
        distanceFromAddress = garageDto.distanceFromAddress
    )

    /**
     * A missing category and an unrecognized one both become null, so callers cannot tell them
     * apart.
     */
    private fun mapCategory(categoryDto: EGarageCategory?) = when (categoryDto) {
        null -> null
        EGarageCategory.Repairer -> RepairType.Repairer
        EGarageCategory.BrokenGlass -> RepairType.BrokenGlass
        EGarageCategory.ParsingUnknown -> null
    }

    private fun mapServices(garageDto: GarageDto) = run {
        // Missing flags count as false, so GarageServices can hold plain Booleans.
        val isElectricOrHybridRepair = garageDto.electricOrHybridRepair ?: false
        val isCarWreck = garageDto.carWreck ?: false
        val towing = mapTowing(garageDto.towing)
        // A null list becomes empty and unknown entries are dropped, so [UsedVehicle,
        // ParsingUnknown] yields [Used].
        val replacementVehicleTypes = garageDto.replacementVehicleTypes
            .orEmpty()
            .mapNotNull(::mapReplacementVehicleType)
        // With no booking service the appointment is null, which BookingModeResolver turns into
        // ByPhone.
        val appointment = garageDto.bookingService?.let { bookingService ->
            GarageServiceAppointment(
                services = ServiceModeMapper.toAppraisalModes(bookingService.services),
                provider = ProviderDomainMapper.toDomain(bookingService.provider),
            )
        }

        GarageServices(
            electricOrHybridRepair = isElectricOrHybridRepair,
            carWreck = isCarWreck,
            towing = towing,
            replacementVehicleTypes = replacementVehicleTypes,
            appointment = appointment
        )
    }

    /**
     * Missing and unknown towing values both give null; OfficeHours becomes OpeningHours and
     * _24Slash7 becomes Continuous.
     */
    private fun mapTowing(towing: ETowing?) = when (towing) {
        null -> null
        ETowing.OfficeHours -> TowingType.OpeningHours
        ETowing._24Slash7 -> TowingType.Continuous
        ETowing.ParsingUnknown -> null
    }

    /**
     * Returns null for unknown values so that the caller's mapNotNull drops them.
     */
    private fun mapReplacementVehicleType(replacementVehicleType: EReplacementVehicleType) =
        when (replacementVehicleType) {
            EReplacementVehicleType.UsedVehicle -> ReplacementVehicleType.Used
            EReplacementVehicleType.RallaRex -> ReplacementVehicleType.New
            EReplacementVehicleType.ParsingUnknown -> null
        }
}
