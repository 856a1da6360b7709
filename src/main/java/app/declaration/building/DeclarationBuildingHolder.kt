package app.declaration.building

import app.parking3.ParkingLocation
import quote.status.Storage

/**
 * A Storage that holds the chosen parking type, null until one is chosen.
 */
interface DeclarationBuildingHolder : Storage {
    var parkingType: ParkingLocation?
}
