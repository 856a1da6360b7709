package app.parking3

import app.declaration.building.DeclarationBuildingHolder

/**
 * The moto quote's parking type, null until one is chosen.
 */
data class ParkingLocationStorage(
    override var parkingType: ParkingLocation?,
) : DeclarationBuildingHolder
