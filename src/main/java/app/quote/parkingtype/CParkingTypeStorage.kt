/*
 * Holds the selected ParkingLocation, null until set, as this step's Storage.
 */
package app.quote.parkingtype

import quote.status.Storage

data class CParkingTypeStorage(
    var value: ParkingLocation? = null
): Storage
