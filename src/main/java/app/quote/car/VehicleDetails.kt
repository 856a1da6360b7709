/*
 * Extends the registration Vehicle contract with the backing qualified-vehicle DTO, an editable
 * acquisition date and registration number, and typed make, model, version and SRA fields.
 */
package app.quote.car

import fr.melrovik.melrovikApi.frontOffice.models.QualifiedVehicleDto
import java.time.LocalDate

interface VehicleDetails : vehicle.registration.Vehicle {

    val qualifiedCar: QualifiedVehicleDto

    override val brandName: String?

    var acquisitionDate: LocalDate?

    val make: Brand

    val model: Model

    val version: Version

    val sraGroup: Int?

    val sraClass: String?

    fun setRegistrationNumber(value: String?)
}
