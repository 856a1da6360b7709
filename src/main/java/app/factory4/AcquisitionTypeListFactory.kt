package app.factory4

import app.housing2.DriverCategory as DriverCategory
import quote.driver2.DrabeBexTelbeVikViewData
import quote.driver2.DrabeBexElteVioViewData
import quote.driver2.DriverRelation
import fr.melrovik.app.R

object AcquisitionTypeListFactory {

    private fun toItem(type: DriverRelation): DrabeBexTelbeVikViewData {
        // This `when` covers every DriverRelation, so a new entry will not compile until it has
        // text, icon and category here.
        val (text: Int, icon: Int, category: DriverCategory) = when (type) {
            DriverRelation.Secondary -> Triple(
                R.string.quote_cq_additional_driver_choice_secondary,
                R.drawable.illus_conducteur_secondaire_24,
                DriverCategory.Secondary
            )
            DriverRelation.Occasional -> Triple(
                R.string.quote_cq_additional_driver_choice_occasional,
                R.drawable.illus_conducteur_occasionnel_24,
                DriverCategory.Occasional
            )
            DriverRelation.Accompanied -> Triple(
                R.string.quote_cq_additional_driver_choice_accompanied,
                R.drawable.illus_conducteur_accompagne_24,
                DriverCategory.Accompanied
            )
        }
        // The label is the enum name and the slug is its lowercase form, e.g. Secondary gives
        // "secondary"; renaming an entry changes both.
        return DrabeBexTelbeVikViewData(
            label = type.name,
            text = text,
            icon = icon,
            context = category.value,
            slug = type.name.lowercase()
        )
    }

    /**
     * One item per relation, in DriverRelation declaration order.
     */
    fun buildItems(): DrabeBexElteVioViewData {
        return DrabeBexElteVioViewData(
            modalTitle = R.string.quote_cq_additional_driver_choice_accompanied_modal_title,
            categories = DriverRelation.entries.map { toItem(it) },
        )
    }
}
