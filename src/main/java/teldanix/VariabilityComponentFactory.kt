/*
 * Builds one list row for each editable variability it can show and skips the others, keeping
 * input order. The row type depends on the current value and on the coverage type. Every row gets
 * the same listener for the user's changes.
 */
package teldanix

import app.insurance3.Coverage
import eu.davidea.flexibleadapter.items.IFlexible as ListItem
import fr.melrovik.app.views.bradaRo.tabs.feed.offer.variabilityEdit.view.components.VariabilityListener
import fr.melrovik.melrovikApi.frontOffice.models.VariabilityValueDto
import offer.variability.OfferVariabilityEditable
import priviza.OfferVariabilitySegmentedItem
import priviza.OfferVariabilitySwitchItem
import priviza.OfferVariabilitySwitchWithDescriptionItem

/**
 * Turns editable variabilities into list rows: a Boolean value is a switch (with its description
 * when it has a subtitle), a value picked among the coverage's values is a segmented row.
 */
object VariabilityComponentFactory {

    fun createComponents(
        variabilities: List<OfferVariabilityEditable>,
        listener: VariabilityListener
    ): List<ListItem<*>> = variabilities.mapNotNull { variability ->
        val value = variability.value
        // For example, a true value with no subtitle gives a plain switch shown as on.
        if (value is Boolean) {
            if (variability.subtitle == null) OfferVariabilitySwitchItem(variability, value, listener)
            else OfferVariabilitySwitchWithDescriptionItem(variability, value, listener)
        } else {
            // A non-Boolean value on a coverage type without a value list produces no row at all.
            val values = segmentValues(variability.type) ?: return@mapNotNull null
            // The selected segment is the position of the current value in the coverage's value
            // list, or -1 when the value is not in it.
            OfferVariabilitySegmentedItem(variability, values.map { it.label }, values.indexOf(value), listener)
        }
    }

    /**
     * Only these eight coverage types carry a value list; every other type returns null.
     */
    private fun segmentValues(type: Coverage): List<VariabilityValueDto>? = when (type) {
        is Coverage.FurnitureCapital -> type.values
        is Coverage.ValuableObjectCapital -> type.values
        is Coverage.FurnitureCompensation -> type.values
        is Coverage.Deductible -> type.values
        is Coverage.DriverProtection -> type.values
        is Coverage.CarGlassBreakage -> type.values
        is Coverage.AllRisksDeductible -> type.values
        is Coverage.KilometerAssistance -> type.values
        else -> null
    }
}
