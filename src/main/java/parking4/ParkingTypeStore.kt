/*
 * Contract for saving a chosen ParkingLocation as the parking type.
 */
package parking4

import app.parking3.ParkingLocation

interface ParkingTypeStore {
    fun saveParkingType(parkingType: ParkingLocation)
}
