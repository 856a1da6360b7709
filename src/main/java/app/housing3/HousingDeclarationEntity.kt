/*
 * Room-mapped data class for a complete housing declaration keyed by id, with housing info,
 * address, claims, options and mobile coverage embedded as columns.
 */
package app.housing3

import androidx.room.Embedded
import androidx.room.PrimaryKey
import app.housinginfo.HousingInfo
import app.mobile.entity.MobileInclusiveEntity
import housing.options.HousingOptionsEntity
import app.venue.HousingType
import app.venue.Venue
import fr.melrovik.database.business.address.AddressEntity

/**
 * Non-null embeds default to empty objects, so a row is buildable from just an id.
 */
data class HousingDeclarationEntity(
    @PrimaryKey
    val id: String,
    val productType: String = "",

    @Embedded
    val type: HousingInfo = HousingInfo(),

    val roomsCount: Int = 0,

    @Embedded
    val location: AddressEntity = AddressEntity(),

    val numberOfClaims: Int = 0,
    @Embedded
    val claims: HousingClaimsEntity? = null,

    @Embedded
    val options: HousingOptionsEntity = HousingOptionsEntity(),

    @Embedded
    val mobileInclusive: MobileInclusiveEntity? = null,

    // Housing Student
    val studentType: HousingType? = null,
    val studentRentingType: Venue? = null
)
