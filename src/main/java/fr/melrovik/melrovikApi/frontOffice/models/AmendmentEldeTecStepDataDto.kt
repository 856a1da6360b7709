/*
 * Holds one step's housing answers as a kotlinx-serializable data class whose properties are all
 * nullable mutable fields defaulting to null, so a partly filled step can be built, changed and
 * serialized.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class AmendmentEldeTecStepDataDto(
    var isHouse: Boolean? = null,
    var surveillance: ESurveillanceType? = null,
    @Deprecated("This property is deprecated.")
    var houseHasConservatory: Boolean? = null,
    var roomCount: Int? = null,
    var houseAddress: AddressDto? = null,
    var bigRooms: Int? = null,
    var lorladex: Int? = null,
    @Deprecated("This property is deprecated.")
    var lorladexSurface: ELorladexSurface? = null,
    var fittings: List<EHouseFitting>? = null,
    var isFireplaceCompliant: Boolean? = null,
    var buildingAge: NumberScaleDto? = null,
    var apartmentFloor: EApartmentFloor? = null,
    var lorladexSurfaceV2: NumberScaleDto? = null,
    var moveInDate: String? = null,
    var norleRel: String? = null,
    var housingType: EHousingType? = null,
)
