/*
 * Writes the parking location into the shared DeclarationBuildingHolder, replacing any earlier
 * value.
 */
package parking.storage

import app.parking3.ParkingLocation
import app.declaration.building.DeclarationBuildingHolder

class ParkingTypeRepositoryImpl(
    private val storage: DeclarationBuildingHolder
) : ParkingTypeRepository {

    override fun saveParkingType(parkingType: ParkingLocation) {
        storage.parkingType = parkingType
    }

}
