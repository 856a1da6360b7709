/*
 * Mutable car record where every property has a default, so CarVehicleEntity() builds an empty one
 * whose sra and technical specification are default objects, not null.
 */
package app.vehicle14

import java.time.LocalDate
import vehicle6.VehicleSraEntity

data class CarVehicleEntity(
    var id: String? = null,
    var licensePlate: String? = null,
    var sra: VehicleSraEntity = VehicleSraEntity(),
    var technicalSpecification: CarTechnicalSpecificationEntity = CarTechnicalSpecificationEntity(),
    var registrationDate: String? = null,
    var salesStartYear: String? = null,
    var acquisitionDate: LocalDate? = null
)
