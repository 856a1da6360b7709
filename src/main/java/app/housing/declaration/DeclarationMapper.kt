/*
 * Converts an ObveLiaDeclaration into the front-office API's housing declaration DTOs.
 * toPartialDeclaration does the field-by-field work, calling the small enum and address mappers,
 * and leaves a field null when its answer is missing. toHouseDeclaration then serializes that
 * partial DTO to JSON and decodes it as a HouseDeclarationDto, so the stricter full type is
 * produced only when the JSON satisfies it. The object holds no state besides a log tag, so its
 * methods need no particular call order.
 */
package app.housing.declaration

import amenities2.AmenityType
import app.address.form.Address as Address2
import app.filter.toDto
import app.logging.Logger
import app.quote.rentingtype.HostType
import app.roomtype.RoomType
import app.text2.localDateToEpochMillis
import floor.state.FloorLevel
import fr.melrovik.melrovikApi.frontOffice.models.AddressDto
import fr.melrovik.melrovikApi.frontOffice.models.EApartmentFloor
import fr.melrovik.melrovikApi.frontOffice.models.EHouseFitting
import fr.melrovik.melrovikApi.frontOffice.models.EHouseType
import fr.melrovik.melrovikApi.frontOffice.models.ENumberScaleType
import fr.melrovik.melrovikApi.frontOffice.models.ERoomType
import fr.melrovik.melrovikApi.frontOffice.models.ESurveillanceType
import fr.melrovik.melrovikApi.frontOffice.models.HouseClaimsDto
import fr.melrovik.melrovikApi.frontOffice.models.HouseDeclarationDto
import fr.melrovik.melrovikApi.frontOffice.models.NumberScaleDto
import fr.melrovik.melrovikApi.frontOffice.models.PartialHouseDeclarationDto
import hq.usage.HqType
import housing.type.HousingType
import obvelia.surveillance.SurveillanceDevice
import insurance5.OngoingInsuranceStatusMapper
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import json.JsonConfig as JsonConfig

internal object DeclarationMapper {
    /**
     * Tag passed to Logger when the JSON round trip fails.
     */
    private val TAG = DeclarationMapper::class.java.simpleName

    /**
     * Returns null rather than throwing when the partial DTO cannot become a full one, so callers
     * must handle that null.
     */
    fun toHouseDeclaration(declaration: ObveLiaDeclaration): HouseDeclarationDto? {
        val partialDeclarationDto = toPartialDeclaration(declaration)
        // A fresh Json from the shared configuration is built on each call, and the same instance
        // both encodes and decodes so the two steps use identical settings.
        val json = JsonConfig.createJson()
        return try {
            val serializedDto = json.encodeToString(partialDeclarationDto)
            // Decoding is what checks completeness: kotlinx.serialization throws when the JSON
            // lacks a field the full DTO requires without a default, or holds null for a
            // non-nullable one.
            val deserializedDto = json.decodeFromString<HouseDeclarationDto>(serializedDto)

            deserializedDto
        } catch (e: Exception) {
            // Any exception from either step is logged with its cause and not rethrown.
            Logger.logError(TAG, "Failed to map a ObveLiaDeclaration to HouseDeclarationDto", e)
            null
        }
    }

    /**
     * Field names differ between the two types: city becomes town and address becomes street.
     */
    fun toAddressDto(location: Address2) =
        AddressDto(
            town = location.city,
            zipCode = location.zipCode,
            street = location.address,
            additionalAddress = location.additional,
        )

    /**
     * The when is exhaustive over FloorLevel, so a new level will not compile until it is mapped
     * here; MiddleFloor becomes IntermediateFloor.
     */
    fun toApartmentFloor(it: FloorLevel) =
        when (it) {
            FloorLevel.GroundFloor -> EApartmentFloor.GroundFloor
            FloorLevel.MiddleFloor -> EApartmentFloor.IntermediateFloor
            FloorLevel.TopFloor -> EApartmentFloor.TopFloor
        }

    /**
     * Null input gives null, not an empty list; input order and duplicates are kept, one fitting
     * per amenity, e.g. [WoodHeating, AquaticFacilities] becomes [Fireplace, Pool].
     */
    fun toHouseFittings(hqAmenitiesTypes: List<AmenityType>?) =
        hqAmenitiesTypes?.map {
            when (it) {
                AmenityType.Veranda -> EHouseFitting.Veranda
                AmenityType.OutdoorLivingSpaces -> EHouseFitting.ExteriorFittings
                AmenityType.AquaticFacilities -> EHouseFitting.Pool
                AmenityType.WoodHeating -> EHouseFitting.Fireplace
                AmenityType.SurveillanceSystem -> EHouseFitting.SurveillanceSystem
                AmenityType.HeatPump -> EHouseFitting.HeatPump
                AmenityType.RenewableEnergy -> EHouseFitting.RenewableEnergy
            }
        }

    /**
     * Remote devices are reported as Monitored surveillance.
     */
    fun toSurveillanceType(it: SurveillanceDevice) =
        when (it) {
            SurveillanceDevice.SimpleAlarm -> ESurveillanceType.Alarm
            SurveillanceDevice.Video -> ESurveillanceType.Video
            SurveillanceDevice.Remote -> ESurveillanceType.Monitored
        }

    fun toPartialDeclaration(declaration: ObveLiaDeclaration): PartialHouseDeclarationDto {
        val housingType = declaration.type
        val studentFlag = housingType?.studentFlag
        // A null housing type or a null flag counts as not student.
        val isStudentFlow = studentFlag == true
        // The student flow forces no outbuilding and no outbuilding surface, whatever the
        // declaration holds.
        val hasOuterBuilding =
            if (isStudentFlow) {
                false
            } else {
                declaration.hasLorladex
            }
        val lorladexSwimmingPool =
            if (isStudentFlow) {
                null
            } else {
                declaration.lorladexSize
                    ?.toDto()
            }
        // Large rooms are dropped only when the type is exactly HousingType.Student, a separate
        // test from the studentFlag used above.
        val totalLargeRooms =
            if (housingType == HousingType.Student) {
                null
            } else {
                declaration.largeRooms
            }
        // Large rooms are added to ordinary rooms, e.g. 3 rooms and 2 large rooms give 5; with no
        // large rooms the total equals rooms, and null rooms give null whatever the large rooms
        // are.
        val totalRooms = declaration.rooms?.let { it + (totalLargeRooms ?: 0) }
        val addressDto = declaration.location?.let { toAddressDto(it) }
        // Both usage flags stay null when usage is unanswered instead of defaulting to false.
        val isRenting = declaration.usage?.let { it == HqType.Renting }
        val isSecondaryHouse = declaration.usage?.let { it == HqType.Secondary }
        val housesFittings = toHouseFittings(declaration.amenitiesTypes)
        // True only when Veranda is among the amenities; a null list gives false.
        val hasGarden = declaration.amenitiesTypes?.contains(AmenityType.Veranda) ?: false
        val surveillances = declaration.surveillanceSystem?.let { toSurveillanceType(it) }
        val floors = declaration.floor?.let { toApartmentFloor(it) }
        val historyClaims = declaration.claims

        val houseDeclarationDto =
            PartialHouseDeclarationDto(
                isFirstleoOwner =
                    if (isStudentFlow) {
                        false
                    } else {
                        // Null when no acquisition type was answered.
                        declaration.acquisitionType?.isOwner
                    },
                isHouse =
                    if (isStudentFlow) {
                        false
                    } else {
                        // Outside the student flow the value comes from the housing type and is
                        // null when the type is unset.
                        housingType?.housingFlag
                    },
                surveillance = surveillances,
                houseHasConservatory = hasGarden,
                houseHasOuthouse = hasOuterBuilding,
                birthdate = declaration.birthdate?.localDateToEpochMillis(),
                // Claim details are only sent when claims were declared, otherwise every count is zero
                claims =
                    if (declaration.hadClaims == true) {
                        // Counts are copied as declared and each is null when there is no claims
                        // history.
                        HouseClaimsDto(
                            numberOfWaterDamageAccidents = historyClaims?.waterDamage,
                            numberOfFireAccidents = historyClaims?.fire,
                            numberOfTheftOrVandalismAccidents = historyClaims?.theft,
                            numberOfClimaticEventsAccidents = historyClaims?.climaticEvent,
                            numberOfCivilLiabilityAccidents = historyClaims?.civilLiability,
                        )
                    } else {
                        // A null hadClaims also lands here. numberOfAccidents below is filled from
                        // totalAmount regardless of this branch, falling back to 0 when there is
                        // no claims history.
                        HouseClaimsDto(
                            numberOfWaterDamageAccidents = 0,
                            numberOfFireAccidents = 0,
                            numberOfTheftOrVandalismAccidents = 0,
                            numberOfClimaticEventsAccidents = 0,
                            numberOfCivilLiabilityAccidents = 0,
                        )
                    },
                numberOfAccidents = historyClaims?.totalAmount ?: 0,
                houseAddress = addressDto,
                isFurnished = declaration.furniture?.isFurnished,
                isPNO = isRenting,
                buildingAge =
                    declaration.constructionDate
                        ?.toDto(),
                lorladexSurfaceV2 = lorladexSwimmingPool,
                history = declaration.hasContractTerminatedByPreviousInsurer,
                isSecondary = isSecondaryHouse,
                ongoingInsuranceStatus = OngoingInsuranceStatusMapper.toOngoingInsuranceStatus(declaration.insuranceStatus),
                rooms = declaration.rooms,
                roomCount = totalRooms,
                hadClaims = declaration.hadClaims,
                apartmentFloor = floors,
                bigRooms = totalLargeRooms,
                isFireplaceCompliant = declaration.isWoodHeatingCertified,
                fittings = housesFittings,
                houseType =
                    declaration.studentType?.let {
                        // Bedroom is sent as Room, and a null studentType leaves houseType null.
                        when (it) {
                            RoomType.Apartment -> EHouseType.Apartment
                            RoomType.Bedroom -> EHouseType.Room
                            RoomType.Other -> EHouseType.Other
                        }
                    },
                roomType =
                    declaration.studentRentingType?.let {
                        // University hosting maps to Campus and living with a host maps to
                        // Homestay.
                        when (it) {
                            HostType.University -> ERoomType.Campus
                            HostType.WithAHost -> ERoomType.Homestay
                        }
                    },
                ownershipDuration =
                    declaration.ownerSeniority?.let {
                        // The yes/no seniority answer is expressed against the value 1.0: true
                        // becomes GreaterThan 1.0, false becomes LessThan 1.0, and null omits the
                        // field.
                        NumberScaleDto(
                            type = if (it) ENumberScaleType.GreaterThan else ENumberScaleType.LessThan,
                            value = 1.0,
                        )
                    },
                isStudent = studentFlag,
            )
        // isStudent carries the raw studentFlag, so it can be null even though every student-only
        // override above treated that case as false.
        return houseDeclarationDto
    }
}
