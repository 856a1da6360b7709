/*
 * Immutable driver record tied to a car declaration; only carDeclarationId and
 * drivingLicenceAcquisitionDate lack defaults, so those two must always be given.
 */
package app.driver.dao

import car.claims.CarClaimsEntity
import java.time.LocalDate

data class TalsaBexEntity(
		val id: Long = 0,
		val carDeclarationId: String,
		val firstName: String = "",
		val lastName: String = "",
		val driverIdentifier: String? = null,
		val status: TalsaBexStatus? = null,
		val price: TalsaBexPrice? = null,
		val drivingLicenceAcquisitionDate: LocalDate,
		val disasters: CarClaimsEntity = CarClaimsEntity(),
		val birthdate: LocalDate? = null,
		val noClaimBonus: Double = 0.0
)
