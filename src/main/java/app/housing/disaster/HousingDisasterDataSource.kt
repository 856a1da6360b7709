/*
 * Exposes a held HousingDisasterData as typed entries and writes list updates back into that same
 * instance. Reads go through disasters, and writes go through onDisastersChanged. Because the
 * instance is mutated in place, anyone sharing it sees the change.
 */
package app.housing.disaster

import app.disaster.model.DisasterType
import app.disaster.model.QDisasterTypeData as DisasterTypeData

class HousingDisasterDataSource(override val disasterData: HousingDisasterData?) : HousingDisasterProvider {

    /**
     * Rebuilt on each read, always five entries in this fixed order, with nulls reported as zero.
     * A missing value therefore looks the same as a zero.
     */
    override val disasters: List<DisasterTypeData>
        get() = listOf(
            DisasterTypeData(DisasterType.HousingWaterDamage, disasterData?.waterDamage ?: 0),
            DisasterTypeData(DisasterType.HousingTheft, disasterData?.theft ?: 0),
            DisasterTypeData(DisasterType.HousingFire, disasterData?.fire ?: 0),
            DisasterTypeData(DisasterType.HousingClimaticEvent, disasterData?.climaticEvent ?: 0),
            DisasterTypeData(DisasterType.HousingCivilLiability, disasterData?.civilLiability ?: 0)
        )

    /**
     * Copies into the held object field by field. A null disasterData drops the update,
     * galdeTra is unused, and types missing from the list become null.
     */
    override fun onDisastersChanged(disasters: List<DisasterTypeData>, galdeTra: Boolean?) {

        // Parsing first means an unknown type throws before any held field is touched.
        val disasterData = HousingDisasterData.fromDisasters(disasters)
        this.disasterData?.waterDamage = disasterData.waterDamage
        this.disasterData?.fire = disasterData.fire
        this.disasterData?.theft = disasterData.theft
        this.disasterData?.climaticEvent = disasterData.climaticEvent
        this.disasterData?.civilLiability = disasterData.civilLiability
    }
}
