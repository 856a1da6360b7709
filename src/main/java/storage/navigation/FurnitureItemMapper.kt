/*
 * Builds the furniture screen data from a fixed description title and one choice for each option,
 * in input order. Each choice carries its own text and image, and its id is the matching
 * FurnishingType value.
 */
package storage.navigation

import app.housing2.FurnishingType
import fr.melrovik.app.R
import furniture.FurnishedOption
import furniture.HQFurnitureChoice
import furniture.HQFurnitureViewData

object FurnitureItemMapper {

    fun toViewState(furnitureItems: List<FurnishedOption>): HQFurnitureViewData {
        return HQFurnitureViewData(
            title = R.string.hq_furniture_description,
            choices = furnitureItems.map { it.toViewItem() }
        )
    }

    /**
     * testId is also the lowercased name, so Furnished gives "furnished". The when has no else
     * branch, so any new option constant needs its own branch before this compiles.
     */
    private fun FurnishedOption.toViewItem(): HQFurnitureChoice {
        return when (this) {
            // trackingValue is the lowercased constant name, so renaming the constant changes the
            // tracked value.
            FurnishedOption.Furnished -> HQFurnitureChoice(
                title = R.string.hq_furniture_furnished_desc,
                image = R.drawable.image_hq_furnished,
                id = FurnishingType.Furnished.value,
                trackingValue = name.lowercase(),
                testId = name.lowercase()
            )
            FurnishedOption.Unfurnished -> HQFurnitureChoice(
                title = R.string.hq_furniture_unfurnished_desc,
                image = R.drawable.image_hq_unfurnished,
                id = FurnishingType.Unfurnished.value,
                trackingValue = name.lowercase(),
                testId = name.lowercase()
            )
        }
    }

}
