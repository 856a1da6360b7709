/*
 * Declares storage for the parking location chosen in a declaration.
 */
package parking.storage

import app.parking3.ParkingLocation

interface ParkingTypeRepository {

    fun saveParkingType(parkingType: ParkingLocation)

}
