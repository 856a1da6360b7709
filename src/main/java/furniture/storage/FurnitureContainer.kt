/*
 * Contract for a furniture room: its view state and removal by id.
 */
package furniture.storage

import furniture.HQFurnitureViewData

interface FurnitureContainer {
    val roomType: HQFurnitureViewData
    fun removeFurniture(furnitureId: String)
}
