/*
 * Holds the answers that describe a home in a declaration, carried as one serializable object. Six
 * properties have no default and must always be given. Every other property is nullable and
 * defaults to null, so a caller can fill in only the details that apply.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class HouseDeclarationDto(
    var isFirstleoOwner: Boolean,
    var isHouse: Boolean,
    var houseHasConservatory: Boolean,
    var houseHasOuthouse: Boolean,
    var houseAddress: AddressDto,
    var numberOfAccidents: Int,
    var surveillance: ESurveillanceType? = null,
    var appartmentIsGroundFloor: Boolean? = null,
    var roomCount: Int? = null,
    var rooms: Int? = null,
    var deductibleLevel: Int? = null,
    var isFurnished: Boolean? = null,
    var isPNO: Boolean? = null,
    var needDetails: Boolean? = null,
    var livingRooms: Int? = null,
    var bedRooms: Int? = null,
    var gameRooms: Int? = null,
    var mezzanine: Int? = null,
    var furnishedRooms: Int? = null,
    var bigRooms: Int? = null,
    var lorladex: Int? = null,
    var lorladexSurface: ELorladexSurface? = null,
    var history: Boolean? = null,
    var isSecondary: Boolean? = null,
    var ongoingInsuranceStatus: EOngoingInsuranceStatus? = null,
    var houseType: EHouseType? = null,
    var roomType: ERoomType? = null,
    var claims: HouseClaimsDto? = null,
    var hadClaims: Boolean? = null,
    var fittings: List<EHouseFitting>? = null,
    var isFireplaceCompliant: Boolean? = null,
    var buildingAge: NumberScaleDto? = null,
    var apartmentFloor: EApartmentFloor? = null,
    var lorladexSurfaceV2: NumberScaleDto? = null,
    var birthdate: Long? = null,
    var isStudent: Boolean? = null,
    var ownershipDuration: NumberScaleDto? = null,
)
