/*
 * Applies a chosen usage by storing it first, then clearing the stored furniture for Main and
 * Secondary; Renting leaves the furniture as it was.
 */
package app.usage2

import app.furniture.FurnitureHolder
import app.usage3.UsageStorage
import hq.usage.HqType
import housing.type.HousingType

class UsageSelector(
    private val storage: UsageStorage,
    private val furnitureStorage: FurnitureHolder,
    override val type: HousingType
) : UsageSelection {
    override fun applyUsage(usage: HqType) {
        storage.usage = usage

        when (usage) {
            HqType.Main, HqType.Secondary -> {
                furnitureStorage.furniture = null
            }

            HqType.Renting -> {}
        }
    }
}
