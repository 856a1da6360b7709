/*
 * Builds a CarParkingTypeEntity from the parkingType block of a full or partial declaration, using
 * the same table in both overloads. An entity is always returned; with no parkingType, its type,
 * isCovered and isClosed are all null.
 */
package mapper

import car.declaration.CarParkingTypeEntity
import car.declaration.ParkingLocation
import fr.melrovik.melrovikApi.frontOffice.models.CarDeclarationDto
import fr.melrovik.melrovikApi.frontOffice.models.EParkingTypeOptions
import fr.melrovik.melrovikApi.frontOffice.models.PartialCarDeclarationDto

object ParkingTypeMapper {

    fun toParkingType(from: CarDeclarationDto): CarParkingTypeEntity {
        return CarParkingTypeEntity(
            type = when (from.parkingType?.type) {
                // The else branch catches a null parkingType and any other constant, so a new
                // option compiles and maps to a null type rather than failing. Private maps to
                // PrivateStreet and Street to PublicStreet.
                EParkingTypeOptions.Street -> ParkingLocation.PublicStreet
                EParkingTypeOptions.Garage -> ParkingLocation.Garage
                EParkingTypeOptions.Collective -> ParkingLocation.Collective
                EParkingTypeOptions.Private -> ParkingLocation.PrivateStreet
                else -> null
            },
            isCovered = from.parkingType?.isCovered,
            isClosed = from.parkingType?.isClosed,
        )
    }

    fun toParkingType(from: PartialCarDeclarationDto): CarParkingTypeEntity {
        return CarParkingTypeEntity(
            type = when (from.parkingType?.type) {
                // Same table as the full-declaration overload above; the two must be edited
                // together.
                EParkingTypeOptions.Street -> ParkingLocation.PublicStreet
                EParkingTypeOptions.Garage -> ParkingLocation.Garage
                EParkingTypeOptions.Collective -> ParkingLocation.Collective
                EParkingTypeOptions.Private -> ParkingLocation.PrivateStreet
                else -> null
            },
            isCovered = from.parkingType?.isCovered,
            isClosed = from.parkingType?.isClosed,
        )
    }

}
