/*
 * Turns the answers stored for an amendment flow into one step-validation request, and returns the
 * exclusions that the server reports back. checkEldeTec reads each value from EldeTecStorages and
 * keeps it only when its QuoteStep is in the given steps, leaving it null otherwise. It then wraps
 * the resulting DTO in an EldeTec step body and sends it for the given contract through
 * AmendmentsApi.
 */
package amendment.eldeTec.remote

import eldetec.EldeTecStorages
import amenities2.AmenityType
import api.AmendmentsApi
import app.filter.toDto
import app.helpers.toParisLocalDateTime
import app.housing.declaration.DeclarationMapper
import app.text2.formatIsoDateTimeUtc
import fr.melrovik.melrovikApi.frontOffice.models.AmendmentEldeTecStepDataDto
import fr.melrovik.melrovikApi.frontOffice.models.AmendmentStepData
import fr.melrovik.melrovikApi.frontOffice.models.AmendmentType
import fr.melrovik.melrovikApi.frontOffice.models.EHousingType
import fr.melrovik.melrovikApi.frontOffice.models.ValidateAmendmentStepBodyDto
import housing.quote.QuoteStep
import housing.quote.toHousingType
import java.time.LocalDateTime

class EldeTecRemoteDataSource(private val amendmentsApi: AmendmentsApi) {

    /**
     * Every field follows the same pattern: read from storages, convert, then drop to null with
     * takeIf unless its step is listed. For example, a steps list holding only MoveInDate yields a
     * DTO with only moveInDate set.
     */
    suspend fun checkEldeTec(contractId: String, storages: EldeTecStorages, steps: List<QuoteStep>, contractInitialEffectDate: LocalDateTime?): Result<List<String>> {
        // type is reused below, since both floor and isGroundLevel depend on it, so without the
        // Type step neither of them can be sent.
        val type = storages.type.type.toHousingType().takeIf { steps.contains(QuoteStep.SolmeVex.Type) }
        // Dates are never sent earlier than the contract's initial effect date
        val moveIn = storages.moveInDate.moveInDate?.toParisLocalDateTime()?.coerceIn(contractInitialEffectDate, null)?.formatIsoDateTimeUtc()
            ?.takeIf { steps.contains(QuoteStep.MoveInDate) }
        // A null contractInitialEffectDate means there is no lower bound at all; the value is
        // converted to Paris local time before the comparison and formatted as UTC ISO text after
        // it.
        val moveOut = storages.norleRel.getNorleRel()?.toParisLocalDateTime()?.coerceIn(contractInitialEffectDate, null)?.formatIsoDateTimeUtc()
            ?.takeIf { steps.contains(QuoteStep.NorleRel) }
        val newAddress = storages.newAddress.newAddress?.let { DeclarationMapper.toAddressDto(it) }
            ?.takeIf { steps.contains(QuoteStep.NewAddress) }
        // A floor is sent only for a flat, so a stored floor is dropped when the chosen type is
        // House or the Type step is absent.
        val floor = storages.floor.floor?.let { DeclarationMapper.toApartmentFloor(it) }
            ?.takeIf { steps.contains(QuoteStep.SolmeVex.Floor) && type == EHousingType.Flat }
        // Both counts hang on the same RoomsCount step, so they are sent or omitted together.
        val bedroomCount = storages.roomCount.numberOfRooms.takeIf { steps.contains(QuoteStep.SolmeVex.RoomsCount) }
        val bathroomCount = storages.roomCount.largeNumberOfRooms.takeIf { steps.contains(QuoteStep.SolmeVex.RoomsCount) }
        // This is false, not null, when the Type step is present but the type is not House.
        val isGroundLevel = (type == EHousingType.House).takeIf { steps.contains(QuoteStep.SolmeVex.Type) }
        val lorladexType = storages.lorladex.lorladex?.toDto()
            ?.takeIf { steps.contains(QuoteStep.SolmeVex.Lorladex) }
        val houseFittings = DeclarationMapper.toHouseFittings(storages.amenities.types).takeIf { steps.contains(QuoteStep.SolmeVex.Amenities) }
        val hasWoodBurningStove = storages.certifiedWoodHeating.isCertified?.takeIf { steps.contains(QuoteStep.SolmeVex.CertifiedWoodHeating) }
        // Null when no amenities are stored, otherwise whether Veranda is among them; it shares
        // the Amenities step with houseFittings.
        val isVeranda = storages.amenities.types?.contains(AmenityType.Veranda)?.takeIf { steps.contains(QuoteStep.SolmeVex.Amenities) }
        val constructionDate = storages.constructionDate.value?.toDto()
            ?.takeIf { steps.contains(QuoteStep.SolmeVex.ConstructionDate) }
        val surveillanceSystemTypeDto = storages.surveillanceSystem.value?.let { DeclarationMapper.toSurveillanceType(it) }
            ?.takeIf { steps.contains(QuoteStep.SolmeVex.SurveillanceSystem) }

        val eldeTecStepDataDto = AmendmentEldeTecStepDataDto(
            isHouse = isGroundLevel,
            surveillance = surveillanceSystemTypeDto,
            houseHasConservatory = isVeranda,
            roomCount = bedroomCount,
            houseAddress = newAddress,
            bigRooms = bathroomCount,
            fittings = houseFittings,
            isFireplaceCompliant = hasWoodBurningStove,
            buildingAge = constructionDate,
            apartmentFloor = floor,
            lorladexSurfaceV2 = lorladexType,
            moveInDate = moveIn,
            norleRel = moveOut,
            housingType = type,
        )
        val stepData = AmendmentStepData.EldeTecStep(eldeTecStepDataDto)
        val body = ValidateAmendmentStepBodyDto(amendmentDeclaration = stepData, amendmentType = AmendmentType.EldeTec)

        // A failed Result passes through unchanged; on success, a missing exclusions list becomes
        // an empty one.
        return amendmentsApi.validateStepAmendment(contractId, body).map { it.exclusions.orEmpty() }
    }
}
