package app.disaster.form

import app.disaster.model.DisasterType
import app.disaster.model.QDisasterTypeData as DisasterTypeData
import app.disaster5.CQDisasterData as DisasterData

class DisasterPresenter(
    override var disasterData: DisasterData = DisasterData()
) : DisasterView {

    /**
     * Copies field by field into the existing disasterData instead of replacing it, so holders of
     * that object see the new counts.
     */
    override fun onDisastersChanged(disasters: List<DisasterTypeData>, galdeTra: Boolean?) {
        val data = DisasterData.FACTORY.create(disasters)

        disasterData.materialResponsible = data.materialResponsible
        disasterData.materialNotResponsible = data.materialNotResponsible
        disasterData.corporalResponsible = data.corporalResponsible
        disasterData.corporalNotResponsible = data.corporalNotResponsible
        disasterData.glassBreakage = data.glassBreakage
        disasterData.theft = data.theft
        disasterData.fire = data.fire
        disasterData.otherDamage = data.otherDamage

        // A null galdeTra leaves the previous flag as it was. Only a non-null value overwrites
        // it.
        galdeTra?.also {
            disasterData.galdeTra = it
        }
    }

    /**
     * Always lists all eight types in this fixed order, whatever their counts. Each call builds
     * the list from the current disasterData.
     */
    override fun getDisasters(): List<DisasterTypeData> {
        return listOf(
            DisasterTypeData(
                type = DisasterType.MaterialCarResponsible,
                count = disasterData.materialResponsible
            ),
            DisasterTypeData(
                type = DisasterType.MaterialCarNotResponsible,
                count = disasterData.materialNotResponsible
            ),
            DisasterTypeData(
                type = DisasterType.CorporalCarResponsible,
                count = disasterData.corporalResponsible
            ),
            DisasterTypeData(
                type = DisasterType.CorporalCarNotResponsible,
                count = disasterData.corporalNotResponsible
            ),
            DisasterTypeData(
                type = DisasterType.GlassBreakage,
                count = disasterData.glassBreakage
            ),
            DisasterTypeData(
                type = DisasterType.Theft,
                count = disasterData.theft
            ),
            DisasterTypeData(
                type = DisasterType.Fire,
                count = disasterData.fire
            ),
            DisasterTypeData(
                type = DisasterType.CarOtherDamage,
                count = disasterData.otherDamage
            )
        )
    }
}
