/*
 * Produces view data for a choice modal with one entry per DriverRelation, in enum declaration
 * order. toItem maps each relation to a string resource, a drawable and the matching
 * DriverCategory. That category's value becomes the entry's tracking value, while the enum name
 * supplies the id.
 */
package app.factory4

import app.housing2.DriverProfile as DriverCategory
import quote.driver2.DrabeBexTelbeVikViewData
import quote.driver2.DrabeBexElteVioViewData
import quote.driver2.DriverRelation
import fr.melrovik.app.R

object AcquisitionTypeListFactory {

    private fun toItem(type: DriverRelation): DrabeBexTelbeVikViewData {
        // The when is exhaustive over DriverRelation, so adding a relation will not compile until
        // it has its own text, icon and category triple here.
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
        // The id is the enum name and the test id is its lowercase form, e.g. Secondary gives
        // "secondary"; renaming an entry changes both.
        return DrabeBexTelbeVikViewData(
            id = type.name,
            title = text,
            image = icon,
            trackingValue = category.value,
            testId = type.name.lowercase()
        )
    }

    /**
     * The modal title is fixed, and the entries list holds every DriverRelation, so no relation is
     * ever filtered out.
     */
    fun buildItems(): DrabeBexElteVioViewData {
        return DrabeBexElteVioViewData(
            title = R.string.quote_cq_additional_driver_choice_accompanied_modal_title,
            choices = DriverRelation.entries.map { toItem(it) },
        )
    }
}
