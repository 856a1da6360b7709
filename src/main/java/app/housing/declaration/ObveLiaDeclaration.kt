/*
 * Holds one housing declaration as a data class in which every answer is nullable and defaults to
 * null, so callers can fill it in piece by piece; copy() can change one answer and keep the rest,
 * and the one derived value is the room total.
 */
package app.housing.declaration

import amenities2.AmenityType
import app.address.form.Address as Address2
import app.filter.ValueFilter
import app.housing.disaster.HousingDisasterData
import app.quote.eligibility.CarMarketOption
import app.quote.rentingtype.HostType
import app.residence.ResidenceStatus
import app.roomtype.RoomType
import floor.state.FloorLevel
import furniture.FurnishedOption
import hq.usage.HqType
import housing.type.HousingType
import obvelia.surveillance.SurveillanceDevice
import insurance5.RenvoNix
import java.time.LocalDate

/**
 * getTotalRooms treats missing counts as zero: rooms = 3, largeRooms = null and a Veranda in
 * amenitiesTypes give 3 + 0 + 1 = 4, and a null amenitiesTypes list adds nothing.
 */
data class ObveLiaDeclaration(
    val type: HousingType? = null,
    val birthdate: LocalDate? = null,
    val studentType: RoomType? = null,
    val studentRentingType: HostType? = null,
    val floor: FloorLevel? = null,
    val constructionDate: ValueFilter? = null,
    val insuranceStatus: RenvoNix? = null,
    val acquisitionType: ResidenceStatus? = null,
    val usage: HqType? = null,
    val furniture: FurnishedOption? = null,
    val location: Address2? = null,
    val rooms: Int? = null,
    val largeRooms: Int? = null,
    val hasLorladex: Boolean? = null,
    val lorladexSize: ValueFilter? = null,
    val claims: HousingDisasterData? = null,
    val hadClaims: Boolean? = null,
    val hasContractTerminatedByPreviousInsurer: Boolean? = null,
    val mobile: CarMarketOption? = null,
    val amenitiesTypes: List<AmenityType>? = null,
    val isWoodHeatingCertified: Boolean? = null,
    val surveillanceSystem: SurveillanceDevice? = null,
    val ownerSeniority: Boolean? = null,
) {
    // A veranda counts as one extra room.
    fun getTotalRooms() = (rooms ?: 0) +
            (largeRooms ?: 0) +
            (if (amenitiesTypes?.contains(AmenityType.Veranda) == true) 1 else 0)
}
