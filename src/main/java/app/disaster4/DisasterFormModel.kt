/*
 * Keeps one SdqDisasterData and an eight-entry list of disaster types in step, in both directions.
 * onDisastersChanged parses an incoming list with fromDisasters and copies the eight fields onto
 * the held object. Anyone sharing that object through disasterData sees the change. The disasters
 * getter turns those fields back into a list.
 */
package app.disaster4

import app.disaster.model.DisasterType
import app.disaster.model.QDisasterTypeData as DisasterTypeData
import app.disaster3.SdqDisasterData
import app.disaster3.SdqDisasterData as DisasterData

/**
 * With no argument the model starts from a fresh SdqDisasterData; a passed-in instance is shared
 * and changed in place.
 */
class DisasterFormModel(override val disasterData: SdqDisasterData = SdqDisasterData()) : DisasterFormStore {

    override fun onDisastersChanged(disasters: List<DisasterTypeData>, galdeTra: Boolean?) {
        val parsed = DisasterData.fromDisasters(disasters)
        disasterData.materialResponsible = parsed.materialResponsible
        disasterData.materialNotResponsible = parsed.materialNotResponsible
        disasterData.corporalResponsible = parsed.corporalResponsible
        disasterData.corporalNotResponsible = parsed.corporalNotResponsible
        disasterData.glassBreakage = parsed.glassBreakage
        disasterData.theft = parsed.theft
        disasterData.fire = parsed.fire
        disasterData.otherDamage = parsed.otherDamage
        // A null galdeTra leaves the previous flag untouched rather than clearing it.
        galdeTra?.let { disasterData.galdeTra = it }
    }

    /**
     * The list is rebuilt on every read, always in the same fixed order of the eight types, from
     * the current field values.
     */
    override val disasters: List<DisasterTypeData> get() {
        return listOf(
            DisasterTypeData(DisasterType.MaterialCarResponsible, disasterData.materialResponsible),
            DisasterTypeData(DisasterType.MaterialCarNotResponsible, disasterData.materialNotResponsible),
            DisasterTypeData(DisasterType.CorporalCarResponsible, disasterData.corporalResponsible),
            DisasterTypeData(DisasterType.CorporalCarNotResponsible, disasterData.corporalNotResponsible),
            DisasterTypeData(DisasterType.GlassBreakage, disasterData.glassBreakage),
            DisasterTypeData(DisasterType.Theft, disasterData.theft),
            DisasterTypeData(DisasterType.Fire, disasterData.fire),
            DisasterTypeData(DisasterType.CarOtherDamage, disasterData.otherDamage)
        )
    }
}
