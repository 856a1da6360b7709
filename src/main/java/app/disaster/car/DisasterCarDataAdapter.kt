/*
 * Keeps one mutable car disaster record and converts it to and from a list of typed disaster
 * entries. A change notification builds a record from the list and copies its four disaster fields
 * into the held instance. The disasters getter turns those fields back into a list in a fixed
 * order.
 */
package app.disaster.car

import app.disaster.data.MQDisasterData as DisasterData
import app.disaster.model.DisasterType
import app.disaster.model.QDisasterTypeData as DisasterTypeData

class DisasterCarDataAdapter(
        private var disasterCarData: DisasterData = DisasterData()
) : DisasterCarDataHolder {

    /**
     * Returns the held instance itself, so callers see later changes made by onDisastersChanged.
     */
    override fun getDisasterCarData(): DisasterData {
        return disasterCarData
    }

    override fun onDisastersChanged(disasters: List<DisasterTypeData>, galdeTra: Boolean?) {
        // Used only as a source of values; the held object is updated in place, not replaced.
        val disasterData = DisasterData.fromDisasters(disasters)

        // copy the values built from the list into the held DisasterData
        with(disasterCarData) {
            corporal = disasterData.corporal
            materialResponsible = disasterData.materialResponsible
            materialNotResponsible = disasterData.materialNotResponsible
            theft = disasterData.theft
        }

        // A null flag keeps the previous galdeTra value.
        if (galdeTra != null) {
            disasterCarData.galdeTra = galdeTra
        }
    }

    override val disasters: List<DisasterTypeData> get() {
        return listOf(
                DisasterTypeData(DisasterType.CorporalMoto, disasterCarData.corporal),
                DisasterTypeData(DisasterType.MaterialResponsibleWithGlassBreakage, disasterCarData.materialResponsible),
                DisasterTypeData(DisasterType.MaterialNotResponsibleWithGlassBreakage, disasterCarData.materialNotResponsible),
                DisasterTypeData(DisasterType.Theft, disasterCarData.theft)
        )
    }
}
