/*
 * Lists the furnishing options and their view state, and saves a chosen option.
 */
package app.furniture2

import furniture.FurnishedOption
import furniture.HQFurnitureViewData

interface FurnitureDataSource {
    val furnitures: List<FurnishedOption>
    val furnitureState: HQFurnitureViewData

    fun saveFurniture(furniture: FurnishedOption)
}
