/*
 * Turns a list of per-type counts into the responsibility question's view data. Eight DisasterType
 * values are each looked up in the input and sorted into three titled groups of two, two and four
 * entries. map reads only its argument and keeps no state, so calls can happen in any order.
 */
package claims.responsibility

import app.disaster.model.DisasterItem
import app.disaster.model.DisasterType
import app.disaster.model.QDisasterTypeData as DisasterTypeData
import app.disaster.model.QDisasterTypeViewData as DisasterTypeViewData
import app.disaster.model.QDisasterViewData as DisasterViewData
import callalio.CallaLioMapper
import fr.melrovik.app.R

class ResponsibilitySectionMapper : CallaLioMapper {
    /**
     * A type missing from data gets the value 0, so an empty list still yields all eight entries.
     * When a type appears more than once, firstOrNull keeps the earliest entry. Types outside the
     * eight are dropped.
     */
    override fun map(data: List<DisasterTypeData>): DisasterViewData {

        // Example: data = [(Theft, 2), (MaterialCarResponsible, 3)] gives this entry 3 and
        // carNotResponsible 0.
        val carResponsible = DisasterTypeViewData(
            type = DisasterType.MaterialCarResponsible,
            value = data.firstOrNull {
                it.type == DisasterType.MaterialCarResponsible
            }?.value ?: 0,
        )

        val carNotResponsible = DisasterTypeViewData(
            type = DisasterType.MaterialCarNotResponsible,
            value = data.firstOrNull { it.type == DisasterType.MaterialCarNotResponsible }?.value
                ?: 0,
        )

        // Each group lists the responsible entry before the not-responsible one, and the corporal
        // group below follows the same pattern.
        val materialGroup = DisasterItem.DisasterGroup(
            titleResId = R.string.responsibility_question_material_involved,
            disasters = listOf(
                carResponsible,
                carNotResponsible,
            ),
        )

        val corporalResponsible = DisasterTypeViewData(
            type = DisasterType.CorporalCarResponsible,
            value = data.firstOrNull { it.type == DisasterType.CorporalCarResponsible }?.value
                ?: 0,
        )

        val corporalNotResponsible = DisasterTypeViewData(
            type = DisasterType.CorporalCarNotResponsible,
            value = data.firstOrNull { it.type == DisasterType.CorporalCarNotResponsible }?.value
                ?: 0,
        )

        val corporalGroup = DisasterItem.DisasterGroup(
            titleResId = R.string.responsibility_question_corporal_involved,
            disasters = listOf(
                corporalResponsible,
                corporalNotResponsible,
            ),
        )

        val glassBreakage = DisasterTypeViewData(
            type = DisasterType.GlassBreakage,
            value = data.firstOrNull { it.type == DisasterType.GlassBreakage }?.value
                ?: 0,
        )

        val theft = DisasterTypeViewData(
            type = DisasterType.Theft,
            value = data.firstOrNull { it.type == DisasterType.Theft }?.value
                ?: 0,
        )

        val fire = DisasterTypeViewData(
            type = DisasterType.Fire,
            value = data.firstOrNull { it.type == DisasterType.Fire }?.value
                ?: 0,
        )

        val carOtherDamageTypesSelected = DisasterTypeViewData(
            type = DisasterType.CarOtherDamage,
            value = data.firstOrNull { it.type == DisasterType.CarOtherDamage }?.value ?: 0,
        )

        // The four remaining types share one group, listed as glass breakage, theft, fire, then
        // other damage.
        val otherGroup = DisasterItem.DisasterGroup(
            titleResId = R.string.responsibility_question_other_situations,
            disasters = listOf(
                glassBreakage,
                theft,
                fire,
                carOtherDamageTypesSelected,
            ),
        )

        // The groups go into the result in the order material, corporal, other, under a single
        // title resource.
        return DisasterViewData(
            title = R.string.question_responsibility_accident,
            disasters = listOf(
                materialGroup,
                corporalGroup,
                otherGroup,
            ),
        )
    }
}
