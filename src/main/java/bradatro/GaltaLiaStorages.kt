/*
 * Groups the residence address selection and the parking address, type and type-detail storages so
 * they can be passed to the remote check as one value.
 */
package bradatro

import address.residence.AddressSelection
import app.parking2.ParkingAddressHolder
import app.fennovik.CParkingTypeDetailStorage as ParkingTypeDetailStorage
import app.quote.parkingtype.CParkingTypeStorage as ParkingTypeStorage

data class GaltaLiaStorages(
    val residenceAddress: AddressSelection,
    val parkingStorage: ParkingAddressHolder,
    val parkingTypeStorage: ParkingTypeStorage,
    val parkingTypeDetailStorage: ParkingTypeDetailStorage,
)
