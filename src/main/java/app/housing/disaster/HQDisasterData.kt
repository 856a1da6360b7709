/*
 * Maps typed housing disaster entries onto five nullable amounts. A field stays null until its
 * type appears in the list.
 */
package app.housing.disaster

import app.disaster.model.DisasterType
import app.disaster.model.QDisasterTypeData as DisasterTypeData

data class HousingDisasterData(
    var waterDamage: Int? = null,
    var fire: Int? = null,
    var theft: Int? = null,
    var climaticEvent: Int? = null,
    var civilLiability: Int? = null
) {

    /**
     * Zero counts as set; only nulls make this false.
     */
    val isComplete: Boolean
        get() = (waterDamage != null
                && fire != null
                && theft != null
                && climaticEvent != null
                && civilLiability != null)

    /**
     * Nulls count as zero, so fire = 2, theft = 1 and the rest null give 3.
     */
    val totalAmount get() = (waterDamage ?: 0) + (fire ?: 0) + (theft ?: 0) + (climaticEvent ?: 0) + (civilLiability ?: 0)

    companion object {

        fun fromDisasters(disasters: List<DisasterTypeData>) = HousingDisasterData().also { data ->
            disasters.forEach {
                // Later entries of one type overwrite earlier ones, and any non-housing type
                // throws IllegalStateException.
                when (it.type) {
                    DisasterType.HousingWaterDamage -> data.waterDamage = it.value
                    DisasterType.HousingFire -> data.fire = it.value
                    DisasterType.HousingTheft -> data.theft = it.value
                    DisasterType.HousingClimaticEvent -> data.climaticEvent = it.value
                    DisasterType.HousingCivilLiability -> data.civilLiability = it.value
                    else -> error("Wrong disaster type: ${it.type}")
                }
            }
        }
    }
}
