/*
 * Keeps one DisasterData and converts between it and a list of typed disaster entries.
 * onDisastersChanged builds a temporary DisasterData from the list and copies its eight category
 * values into the held instance. The disasters getter reads those eight values back out as entries
 * in a fixed order. A caller that writes through onDisastersChanged then sees the same held values
 * through disasters.
 */
package app.disaster.form

import app.disaster.model.DisasterType
import app.disaster.model.QDisasterTypeData as DisasterTypeData
import app.disaster5.CQDisasterData as DisasterData

/**
 * disasterData is a var with a fresh default. If it is assigned from outside, both members then
 * read and write the new instance.
 */
class DisasterPresenter(
    override var disasterData: DisasterData = DisasterData()
) : DisasterView {

    override fun onDisastersChanged(disasters: List<DisasterTypeData>, galdeTra: Boolean?) {
        // This instance only supplies values. The held object is updated field by field rather
        // than replaced, so anyone else holding the same reference sees the changes. Fields not
        // copied here keep their earlier values.
        val data = DisasterData.fromDisasters(disasters)

        disasterData.setMaterialResponsible(data.getMaterialResponsible())
        disasterData.setMaterialNotResponsible(data.getMaterialNotResponsible())
        disasterData.setCorporalResponsible(data.getCorporalResponsible())
        disasterData.setCorporalNotResponsible(data.getCorporalNotResponsible())
        disasterData.setGlassBreakage(data.getGlassBreakage())
        disasterData.setTheft(data.getTheft())
        disasterData.setFire(data.getFire())
        disasterData.setOtherDamage(data.getOtherDamage())

        // A null galdeTra leaves the previous flag as it was. Only a non-null value overwrites
        // it.
        galdeTra?.also {
            disasterData.setGaldeTra(it)
        }
    }

    /**
     * The list is recomputed on every read, so it always reflects the current disasterData. It
     * always has eight entries in this order, and MaterialCarResponsible maps to the
     * material-responsible value, CarOtherDamage to other damage, and so on.
     */
    override val disasters: List<DisasterTypeData>
        get() = listOf(
            DisasterTypeData(
                type = DisasterType.MaterialCarResponsible,
                value = disasterData.getMaterialResponsible()
            ),
            DisasterTypeData(
                type = DisasterType.MaterialCarNotResponsible,
                value = disasterData.getMaterialNotResponsible()
            ),
            DisasterTypeData(
                type = DisasterType.CorporalCarResponsible,
                value = disasterData.getCorporalResponsible()
            ),
            DisasterTypeData(
                type = DisasterType.CorporalCarNotResponsible,
                value = disasterData.getCorporalNotResponsible()
            ),
            DisasterTypeData(
                type = DisasterType.GlassBreakage,
                value = disasterData.getGlassBreakage()
            ),
            DisasterTypeData(
                type = DisasterType.Theft,
                value = disasterData.getTheft()
            ),
            DisasterTypeData(
                type = DisasterType.Fire,
                value = disasterData.getFire()
            ),
            DisasterTypeData(
                type = DisasterType.CarOtherDamage,
                value = disasterData.getOtherDamage()
            )
        )
}
