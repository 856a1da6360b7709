/*
 * Room-mapped partial counterpart of HousingDeclarationEntity, keyed by simulationIdentifier.
 * Every field except the key and productType is nullable, so a row can hold any subset of answers.
 * It also adds fields the full entity lacks: insurance status, large-room count, claim and
 * termination flags, birthdate and owner seniority.
 */
package app.housing3

import androidx.room.Embedded
import androidx.room.PrimaryKey
import app.housinginfo.HousingInfo
import quotes.InsuranceStatus
import app.mobile.entity.MobileInclusiveEntity
import housing.options.HousingOptionsEntity
import app.venue.HousingType
import app.venue.Venue
import fr.melrovik.database.business.address.AddressEntity
import java.time.LocalDate

data class HousingPartialDeclarationEntity(
    @PrimaryKey
    val simulationIdentifier: String,
    val productType: String = "",

    @Embedded
    val type: HousingInfo? = null,

    val insuranceStatus: InsuranceStatus? = null,

    val roomsCount: Int? = null,
    val roomsBigRooms: Int? = null,

    @Embedded
    val location: AddressEntity? = null,

    val numberOfClaims: Int? = null,
    @Embedded
    val claims: HousingClaimsEntity? = null,

    val hadClaims: Boolean? = null,
    val hasContractTerminatedByPreviousInsurer: Boolean? = null,

    @Embedded
    val options: HousingOptionsEntity? = null,

    @Embedded
    val mobileInclusive: MobileInclusiveEntity? = null,

    val birthdate: LocalDate? = null,

    // Housing Student
    val studentType: HousingType? = null,
    val studentRentingType: Venue? = null,
    val ownerSeniorityValue: Boolean? = null,
)
