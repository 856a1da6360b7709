/*
 * Builds a new GaltaLiaStorages with new residence address, parking address, parking type and
 * parking type detail storages on every call, so a caller never receives storage objects used by
 * an earlier flow.
 */
package app.amendment.steps

import bradatro.GaltaLiaStorages
import address.residence.AddressSelectionImpl
import app.parking2.ParkingAddressHolderImpl
import app.fennovik.CParkingTypeDetailStorage as ParkingTypeDetailStorage
import app.quote.parkingtype.CParkingTypeStorage as ParkingTypeStorage

object ShareRepositoryFactory {

    fun createRepository(): GaltaLiaStorages {
        return GaltaLiaStorages(
            residenceAddress = AddressSelectionImpl(),
            parkingStorage = ParkingAddressHolderImpl(),
            parkingTypeStorage = ParkingTypeStorage(),
            parkingTypeDetailStorage = ParkingTypeDetailStorage(),
        )
    }
}
