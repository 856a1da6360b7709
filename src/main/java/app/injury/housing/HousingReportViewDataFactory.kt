/*
 * Returns a new view data holding one fixed water damage entry with its icon, title and test id.
 */
package app.injury.housing

import fr.melrovik.app.R

object HousingReportViewDataFactory {
    fun buildItems(): EReportHousingViewData {
        val items = listOf(
            EReportHousingItem(
                icon = R.drawable.ic_riverbed,
                title = R.string.watter_damage_item,
                testId = "watter_damage",
                type = HousingDamageType.WaterDamage
            )
        )

        return EReportHousingViewData(items = items)
    }
}
