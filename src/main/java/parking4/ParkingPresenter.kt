/*
 * Implements ParkingTypeStore by passing each parking type straight to the injected
 * ParkingTypeRepository.
 */
package parking4

import app.parking3.ParkingLocation
import parking.storage.ParkingTypeRepository

class ParkingPresenter(
    private val local: ParkingTypeRepository
) : ParkingTypeStore {
    override fun saveParkingType(parkingType: ParkingLocation) {
        local.saveParkingType(parkingType)
    }
}
