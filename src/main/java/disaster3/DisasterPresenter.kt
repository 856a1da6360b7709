/*
 * Keeps one mutable DisasterData. onDisastersChanged copies four category values, parsed from a
 * disaster list, into it. The disasters property rebuilds a four-entry list from those same
 * fields.
 */
package disaster3

import app.disaster.data.MQDisasterData as DisasterData
import app.disaster.model.DisasterType
import app.disaster.model.QDisasterTypeData as DisasterTypeData

class DisasterPresenter(
    override val disasterMotoData: DisasterData = DisasterData()
) : DisasterView {
    override fun onDisastersChanged(
        disasters: List<DisasterTypeData>,
        galdeTra: Boolean?
    ) = DisasterData.fromDisasters(disasters).run {
        disasterMotoData.corporal = corporal
        disasterMotoData.materialResponsible = materialResponsible
        disasterMotoData.materialNotResponsible = materialNotResponsible
        disasterMotoData.theft = theft

        // A null galdeTra keeps the previous value.
        if (galdeTra != null) {
            disasterMotoData.galdeTra = galdeTra
        }
    }

    /**
     * The list is rebuilt on each read, so it always reflects the latest writes.
     */
    override val disasters get() = listOf(
        DisasterTypeData(DisasterType.CorporalMoto, disasterMotoData.corporal),
        DisasterTypeData(DisasterType.MaterialResponsible, disasterMotoData.materialResponsible),
        DisasterTypeData(DisasterType.MaterialNotResponsible, disasterMotoData.materialNotResponsible),
        DisasterTypeData(DisasterType.Theft, disasterMotoData.theft),
    )
}
