/*
 * Offers every FurnishedOption entry and a view state mapped from them, and saves a chosen option
 * into a FurnitureHolder.
 */
package app.furniture2

import app.furniture.FurnitureHolder
import furniture.FurnishedOption
import furniture.HQFurnitureViewData
import storage.navigation.FurnitureItemMapper

internal class FurnitureRepository(
    private val storage: FurnitureHolder
): FurnitureDataSource {

    override val furnitures: List<FurnishedOption> = FurnishedOption.entries

    /**
     * Computed once at construction and not again on later reads; it must stay below furnitures,
     * because initializers run in declaration order.
     */
    override val furnitureState: HQFurnitureViewData = FurnitureItemMapper.toViewState(furnitures)

    override fun saveFurniture(furniture: FurnishedOption) {
        this.storage.furniture = furniture
    }
}
