/*
 * Converts front-office house declaration DTOs into housing persistence entities, in either a full
 * or a partial form. Private helpers translate each API enum into its domain counterpart. They
 * return null for ParsingUnknown and for values with no counterpart, so unrecognised input becomes
 * an absent field rather than an error. toHouseDeclaration fills defaults such as 0 rooms, not
 * furnished, 0 children and no broken-glass extension. toPartialHouseDeclaration keeps missing
 * values as null and drops whole sub-objects whose inputs are all absent. The object holds no
 * state, so calls can be made in any order.
 */
package mapper

import app.contract9.HousingKind
import floor.Floor
import app.housinginfo.HousingInfo
import app.housing3.AlarmType
import app.housing3.HousingClaimsEntity as HousingClaims
import app.housing3.HousingDeclarationEntity
import app.housing3.HousingOption
import app.housing3.HousingPartialDeclarationEntity
import app.numberscale.ScaleUnit
import app.text2.epochMillisToLocalDate
import app.venue.HousingType
import app.venue.Venue
import fr.melrovik.database.business.address.AddressEntity
import fr.melrovik.melrovikApi.frontOffice.models.AddressDto
import fr.melrovik.melrovikApi.frontOffice.models.EApartmentFloor
import fr.melrovik.melrovikApi.frontOffice.models.EHouseFitting
import fr.melrovik.melrovikApi.frontOffice.models.EHouseType
import fr.melrovik.melrovikApi.frontOffice.models.EProductType
import fr.melrovik.melrovikApi.frontOffice.models.ERoomType
import fr.melrovik.melrovikApi.frontOffice.models.ESurveillanceType
import fr.melrovik.melrovikApi.frontOffice.models.HouseClaimsDto
import fr.melrovik.melrovikApi.frontOffice.models.HouseDeclarationDto
import fr.melrovik.melrovikApi.frontOffice.models.HouseOptionsDto
import fr.melrovik.melrovikApi.frontOffice.models.HouseVariabilityDto
import fr.melrovik.melrovikApi.frontOffice.models.OptionDto
import fr.melrovik.melrovikApi.frontOffice.models.PartialHouseDeclarationDto
import housing.options.HousingOptionsEntity
import mapper.NumberScaleMapper.toUnitConstraint

object HouseDeclarationMapper {

    /**
     * IntermediateFloor becomes MiddleFloor, and ParsingUnknown yields null, which leaves the
     * floor unset. Because this when is an expression over an enum with no else branch, adding a
     * new EApartmentFloor constant stops compilation here until it is mapped.
     */
    private fun mapApartmentFloor(apartmentFloor: EApartmentFloor): Floor? {
        return when (apartmentFloor) {
            EApartmentFloor.GroundFloor -> Floor.GroundFloor
            EApartmentFloor.ParsingUnknown -> null
            EApartmentFloor.TopFloor -> Floor.TopFloor
            EApartmentFloor.IntermediateFloor -> Floor.MiddleFloor
        }
    }

    /**
     * The id, town and zipCode are passed by position, so their order must match the AddressEntity
     * constructor. street is stored as address and additionalAddress as additional.
     */
    private fun mapAddress(dto: AddressDto): AddressEntity {
        return AddressEntity(
            dto.id,
            dto.town,
            dto.zipCode,
            address = dto.street,
            additional = dto.additionalAddress
        )
    }

    /**
     * Alarm becomes SimpleAlarm and Monitored becomes Remote. ParsingUnknown gives null, so no
     * surveillance system is recorded.
     */
    private fun mapSurveillance(surveillance: ESurveillanceType): AlarmType? {
        return when (surveillance) {
            ESurveillanceType.ParsingUnknown -> null
            ESurveillanceType.Alarm -> AlarmType.SimpleAlarm
            ESurveillanceType.Monitored -> AlarmType.Remote
            ESurveillanceType.Video -> AlarmType.Video
        }
    }

    private fun mapFittings(fittings: List<EHouseFitting>): List<HousingOption> {
        // mapNotNull drops ParsingUnknown entries, so the result can be shorter than the input.
        // For example, [Pool, ParsingUnknown, Fireplace] gives [AquaticFacilities, WoodHeating],
        // and an empty list stays empty.
        return fittings.mapNotNull {
            when (it) {
                EHouseFitting.HeatPump -> HousingOption.HeatPump
                EHouseFitting.Veranda -> HousingOption.Veranda
                EHouseFitting.Fireplace -> HousingOption.WoodHeating
                EHouseFitting.Pool -> HousingOption.AquaticFacilities
                EHouseFitting.ExteriorFittings -> HousingOption.OutdoorLivingSpaces
                EHouseFitting.ParsingUnknown -> null
                EHouseFitting.RenewableEnergy -> HousingOption.RenewableEnergy
                EHouseFitting.SurveillanceSystem -> HousingOption.SurveillanceSystem
            }
        }
    }

    /**
     * The student check comes first, so isStudent=true with isHouse=false gives Student, not
     * Apartment. If isStudent is false or null and isHouse is null, the kind is unknown and null
     * is returned.
     */
    private fun mapHousingKind(isHouse: Boolean?, isStudent: Boolean?): HousingKind? {
        return when {
            isStudent == true -> HousingKind.Student
            isHouse == true -> HousingKind.House
            isHouse == false -> HousingKind.Apartment
            else -> null
        }
    }

    // Claims are only mapped when every accident count is known.
    private fun mapClaims(claims: HouseClaimsDto): HousingClaims? {
        val inputList = listOf(
            claims.numberOfCivilLiabilityAccidents,
            claims.numberOfClimaticEventsAccidents,
            claims.numberOfFireAccidents,
            claims.numberOfWaterDamageAccidents,
            claims.numberOfTheftOrVandalismAccidents
        )
        // Zero counts are non-null and still count as known. All five at 0 give an entity with
        // every count at 0, while four known counts and one null give null.
        return if (inputList.filterNotNull().size == 5) {
            HousingClaims(
                numberOfWaterDamage = claims.numberOfWaterDamageAccidents ?: 0,
                numberOfFire = claims.numberOfFireAccidents ?: 0,
                numberOfTheftOrVandalism = claims.numberOfTheftOrVandalismAccidents ?: 0,
                numberOfClimaticEvent = claims.numberOfClimaticEventsAccidents ?: 0,
                numberOfCivilLiability = claims.numberOfCivilLiabilityAccidents ?: 0
            )
        } else {
            null
        }
    }

    /**
     * Only student declarations get a student housing type. For them, Apartment maps to Apartment
     * and Room maps to Bedroom, while House, Other, ParsingUnknown and a missing type all give
     * null.
     */
    private fun mapStudentHouseType(isStudent: Boolean?, houseType: EHouseType?): HousingType? {
        if (isStudent != true) return null
        return when (houseType) {
            null -> null
            EHouseType.ParsingUnknown -> null
            EHouseType.House -> null
            EHouseType.Apartment -> HousingType.Apartment
            EHouseType.Room -> HousingType.Bedroom
            EHouseType.Other -> null
        }
    }

    /**
     * Homestay maps to WithAHost and Campus to Campus. ParsingUnknown gives null, which leaves
     * studentRentingType unset.
     */
    private fun mapRoomType(roomType: ERoomType): Venue? {
        return when (roomType) {
            ERoomType.ParsingUnknown -> null
            ERoomType.Homestay -> Venue.WithAHost
            ERoomType.Campus -> Venue.Campus
        }
    }

    /**
     * Builds a complete declaration entity. options and variabilities may be null, and only the
     * broken-glass flag and the child count depend on them. selectedOption is needed to pick which
     * variability applies.
     */
    fun toHouseDeclaration(
        declaration: HouseDeclarationDto,
        productType: EProductType,
        options: HouseOptionsDto?,
        id: String,
        variabilities: List<HouseVariabilityDto>?,
        selectedOption: OptionDto
    ): HousingDeclarationEntity {

        // Most fields are copied as-is or through the enum helpers, keeping null when the DTO
        // lacks them. isFurnished is the exception: it falls back to false, so this entity never
        // stores an unknown furnished state.
        val housingInfo = HousingInfo(
            isPno = declaration.isPNO,
            isOwner = declaration.isFirstleoOwner,
            type = mapHousingKind(declaration.isHouse, declaration.isStudent),
            isSecondary = declaration.isSecondary,
            amenities = declaration.fittings?.let { mapFittings(it) },
            isWoodHeatingCertified = declaration.isFireplaceCompliant,
            surveillanceSystem = declaration.surveillance?.let { mapSurveillance(it) },
            constructionDate = declaration.buildingAge?.let { it.toUnitConstraint(ScaleUnit.Year) },
            hasLorladex = declaration.houseHasOuthouse,
            lorladexSize = declaration.lorladexSurfaceV2?.let {
                // Lorladex surface is expressed in square meters, while building age uses
                // years.
                it.toUnitConstraint(ScaleUnit.SquareMeter)
            },
            floor = declaration.apartmentFloor?.let { mapApartmentFloor(it) },
            isFurnished = declaration.isFurnished ?: false
        )

        // productType is stored as its value. roomsCount falls back to 0 when absent.
        // hasBrokenGlassExtension comes from the first variability whose code equals
        // selectedOption.id. It is false when variabilities is null, when no code matches, or when
        // that variability's selectedVerandaBrokenGlass is null.
        return HousingDeclarationEntity(
            id = id,
            productType = productType.value,
            type = housingInfo,
            roomsCount = declaration.roomCount ?: 0,
            location = mapAddress(declaration.houseAddress),
            numberOfClaims = declaration.numberOfAccidents,
            claims = declaration.claims?.let { mapClaims(it) },
            options = HousingOptionsEntity(
                numberOfChildForMelvaVel = options?.numberOfChildren ?: 0,
                hasBrokenGlassExtension = variabilities?.find{ it.code == selectedOption.id }?.selectedVerandaBrokenGlass ?: false
            ),
            studentType = mapStudentHouseType(declaration.isStudent, declaration.houseType),
            studentRentingType = declaration.roomType?.let { mapRoomType(it) },
        )
    }

    /**
     * Builds a declaration in which any part may still be missing. Unlike the full mapping, no
     * defaults are applied: roomsCount, isFurnished and the address stay null when absent, and
     * options is always null.
     */
    fun toPartialHouseDeclaration(
        declaration: PartialHouseDeclarationDto,
        productType: EProductType,
        id: String
    ): HousingPartialDeclarationEntity {
        // The surface is converted once and then used twice: as one of the presence checks below
        // and as lorladexSize. This keeps both uses consistent.
        val dependenciesSurface = declaration.lorladexSurfaceV2?.let {
            it.toUnitConstraint(ScaleUnit.SquareMeter)
        }
        // id and productType.value are passed by position. Claims are mapped only when hadClaims
        // is true, and hadClaims is stored as well. The birthdate is converted from
        // epoch milliseconds.
        return HousingPartialDeclarationEntity(
            id,
            productType.value,
            // Housing info is only built when at least one of its fields is known.
            if (listOfNotNull(
                    declaration.isPNO,
                    declaration.isFirstleoOwner,
                    declaration.isHouse,
                    declaration.isStudent,
                    declaration.isSecondary,
                    declaration.fittings,
                    declaration.isFireplaceCompliant,
                    declaration.surveillance,
                    declaration.houseHasOuthouse,
                    dependenciesSurface,
                    declaration.apartmentFloor,
                    declaration.isFurnished,
                    declaration.buildingAge
                ).isNotEmpty()
            ) {
                // The fields match the full mapping, except that isFurnished is left nullable
                // instead of defaulting to false.
                HousingInfo(
                    isPno = declaration.isPNO,
                    isOwner = declaration.isFirstleoOwner,
                    type = mapHousingKind(declaration.isHouse, declaration.isStudent),
                    isSecondary = declaration.isSecondary,
                    amenities = declaration.fittings?.let { mapFittings(it) },
                    isWoodHeatingCertified = declaration.isFireplaceCompliant,

                    surveillanceSystem = declaration.surveillance?.let { mapSurveillance(it) },
                    constructionDate = declaration.buildingAge?.let {
                        it.toUnitConstraint(ScaleUnit.Year)
                    },
                    hasLorladex = declaration.houseHasOuthouse,
                    lorladexSize = dependenciesSurface,
                    floor = declaration.apartmentFloor?.let { mapApartmentFloor(it) },
                    isFurnished = declaration.isFurnished
                )
            } else {
                // Null is returned only when all thirteen inputs are null. An empty fittings list
                // is non-null and so still triggers the HousingInfo. A declaration with only an
                // address therefore gets a location but no housing info.
                null
            },
            location = declaration.houseAddress?.let { mapAddress(it) },
            birthdate = declaration.birthdate?.epochMillisToLocalDate(),
            insuranceStatus = InsuranceStatusMapper.mapInsuranceStatus(declaration.ongoingInsuranceStatus),
            roomsCount = declaration.roomCount,
            roomsBigRooms = declaration.bigRooms,
            numberOfClaims = declaration.numberOfAccidents,
            hasContractTerminatedByPreviousInsurer = declaration.history,
            hadClaims = declaration.hadClaims,
            claims = if(declaration.hadClaims == true) declaration.claims?.let { mapClaims(it) } else null,
            studentType = mapStudentHouseType(declaration.isStudent, declaration.houseType),
            studentRentingType = declaration.roomType?.let { mapRoomType(it) },
            options = null,
        )
    }
}
