/*
 * Holds a car insurance declaration in which every answer except the simulation identifier is
 * optional and defaults to null, so an instance can describe a partly completed declaration. As a
 * data class it gets equality, hashing, copy and component functions over all nineteen constructor
 * properties; only toString is written by hand.
 */
package car.declaration

import app.mobile.entity.MobileInclusiveEntity
import app.numberscale.NumberScaleEntity
import app.vehicle14.CarPartialVehicleEntity
import car.claims.CarClaimsEntity
import quotes.InsuranceStatus
import fr.melrovik.database.business.address.AddressEntity

/**
 * Equality compares nulls too, so two declarations with the same identifier differ when one holds
 * a value that the other leaves null.
 */
data class CarPartialDeclaration(
    val simulationIdentifier: String,
    val isLoa: Boolean? = null,
    val vehicle: CarPartialVehicleEntity? = null,
    val insuranceStatus: InsuranceStatus? = null,
    val location: AddressEntity? = null,
    val birthDate: Long? = null,
    val noClaimBonus: Double? = null,
    val claims: CarClaimsEntity? = null,
    val drivingElnoLio: Long? = null,
    val zalraVia: Boolean? = null,
    val parkingType: CarParkingTypeEntity? = null,
    val mobileInclusive: MobileInclusiveEntity? = null,
    val numberOfYearWithMaxBonus: Int? = null,
    val usage: Usage? = null,
    val renvoNix: NumberScaleEntity? = null,
    val hasNoIssuesDuringPastYears: Boolean? = null,
    val isInsuredAtLeastNineMonth: Boolean? = null,
    val teltaVio: CarTeltaVioEntity? = null,
    val lormeRixCategory: LormeRixCategory2? = null
) {
    /**
     * Prints every property in constructor order under the label CarPartialDeclarationEntity
     * rather than the class name. Nested values use their own toString, so lormeRixCategory
     * appears as CarLormeRixCategoryEntity(...). A property added to the constructor stays out of
     * this text until it is added here by hand.
     */
    override fun toString(): String {
        return "CarPartialDeclarationEntity(simulationIdentifier=$simulationIdentifier, isLoa=$isLoa, vehicle=$vehicle, insuranceStatus=$insuranceStatus, location=$location, birthDate=$birthDate, noClaimBonus=$noClaimBonus, claims=$claims, drivingElnoLio=$drivingElnoLio, zalraVia=$zalraVia, parkingType=$parkingType, mobileInclusive=$mobileInclusive, numberOfYearWithMaxBonus=$numberOfYearWithMaxBonus, usage=$usage, renvoNix=$renvoNix, hasNoIssuesDuringPastYears=$hasNoIssuesDuringPastYears, isInsuredAtLeastNineMonth=$isInsuredAtLeastNineMonth, teltaVio=$teltaVio, lormeRixCategory=$lormeRixCategory)"
    }

}
