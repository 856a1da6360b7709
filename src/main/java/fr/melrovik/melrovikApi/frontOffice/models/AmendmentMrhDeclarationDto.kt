/*
 * Holds the answers of an amendment MRH declaration as one serializable data class whose mutable
 * properties can be set one at a time. Every property except effectDate is nullable and defaults
 * to null, so an instance can start with only the effect date. Enum-typed answers go through their
 * own custom serializers. Fields marked deprecated are still declared, so they remain part of the
 * serialized shape.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.ApartmentFloorSerializer
import serializers.HouseTypeSerializer
import serializers.OngoingInsuranceStatusSerializer
import serializers.LorladexSurfaceSerializer
import serializers.RoomTypeSerializer
import serializers.SurveillanceTypeSerializer

@Serializable
@Keep
data class AmendmentMrhDeclarationDto(
  var effectDate : String,
  var isFirstleoOwner: Boolean? = null,
  /** @property isHouse : is a house or apartment ? */
  var isHouse: Boolean? = null,

  @Serializable(with = SurveillanceTypeSerializer::class)
  var surveillance: ESurveillanceType? = null,

  @Deprecated("No longer used")
  var houseHasConservatory: Boolean? = null,
  var houseHasOuthouse: Boolean? = null,
  @Deprecated("No longer used")
  var appartmentIsGroundFloor: Boolean? = null,

  var roomCount: Int? = null,
  var houseAddress: AddressDto? = null,
  @Deprecated("No longer used")
  var numberOfAccidents: Int? = null,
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

  @Deprecated("No longer used")
  @Serializable(with = LorladexSurfaceSerializer::class)
  var lorladexSurface: ELorladexSurface? = null,

  var history: Boolean? = null,
  var isSecondary: Boolean? = null,

  @Serializable(with = OngoingInsuranceStatusSerializer::class)
  var ongoingInsuranceStatus: EOngoingInsuranceStatus? = null,

  @Serializable(with = HouseTypeSerializer::class)
  var houseType: EHouseType? = null,
  @Serializable(with = RoomTypeSerializer::class)
  var roomType: ERoomType? = null,
  var claims: HouseClaimsDto? = null,
  var hadClaims: Boolean? = null,
  var fittings: List<EHouseFitting>? = null,
  var isFireplaceCompliant: Boolean? = null,
  var buildingAge: NumberScaleDto? = null,
  @Serializable(with = ApartmentFloorSerializer::class)
  var apartmentFloor: EApartmentFloor? = null,

  /** @property lorladexSurfaceV2 : number scale question */
  var lorladexSurfaceV2 : NumberScaleDto? = null,

  var birthdate: Long? = null,
  var isStudent : Boolean? = null,
  var ownershipDuration : NumberScaleDto? = null,
  var selectedOptions: OptionsSelectedMrhDto? = null
)
