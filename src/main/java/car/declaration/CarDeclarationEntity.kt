package car.declaration

import app.mobile.entity.MobileInclusiveEntity
import app.vehicle14.CarVehicleEntity
import car.claims.CarClaimsEntity
import fr.melrovik.database.business.address.AddressEntity
import java.time.LocalDate

/**
 * Only id is required. Every other field defaults to null, so a declaration can
 * start from the identifier alone. The exception is claims, which defaults to a new
 * CarClaimsEntity and is never null.
 */
data class CarDeclarationEntity(
    val id: String,
    val isLoa: Boolean? = null,
    val vehicle: CarVehicleEntity? = null,
    val location: AddressEntity? = null,
    val birthDate: Long? = null,
    val noClaimBonus: Double? = null,
    val claims: CarClaimsEntity = CarClaimsEntity(),
    val mobileInclusive: MobileInclusiveEntity? = null,
    val drivingLicenceAge: Int? = null,
    val drivingElnoLio: LocalDate? = null,
    val zalraVia: Boolean? = null,
    val parkingType: CarParkingTypeEntity? = null,
    val numberOfYearWithMaxBonus: Int? = null,
    val usage: Usage? = null,
    val hasRequiredRenvoNix: Boolean? = null,
    val hasNoIssuesDuringPastYears: Boolean? = null,
    val lormeRixCategory: LormeRixCategory2? = null,
    val maxAnnualKilometers: Int? = null,
    val vehicleMileage: Int? = null,
)
