/*
 * Adapts a FurnitureDataSource to FurnitureContainer by exposing its furnitureState and matching
 * ids against furniture labels.
 */
package furniture.storage

import app.furniture2.FurnitureDataSource

class FurnitureStore(private val room: FurnitureDataSource) : FurnitureContainer{
    override val roomType = room.furnitureState

    /**
     * Uses only the first furniture whose label equals the id, and does nothing when none matches.
     */
    override fun removeFurniture(furnitureId: String){
        room.furnitures.find { it.label == furnitureId }?.let {
            room.saveFurniture(it)
        }
    }
}
