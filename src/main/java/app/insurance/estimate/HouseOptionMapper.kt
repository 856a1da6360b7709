/*
 * Builds, for each option of a house estimate, the list of toggleable extras shown for that offer,
 * keyed by option id. houseOptionItem adds a children-count segment choice only for the offers F1,
 * F2 and F3. conservatoryItem adds a glass-breakage toggle only when the declaration reports a
 * conservatory. Both read the estimate's current option choices to decide whether the item starts
 * switched on.
 */
package app.insurance.estimate

import app.R
import insurance.option.ComponentType
import insurance.option.OfferOption
import insurance.option.OfferOptionComponent
import insurance.option.OptionType
import app.tracking2.ClickEvent
import fr.melrovik.melrovikApi.frontOffice.models.HouseEstimateDto
import fr.melrovik.melrovikApi.frontOffice.models.OptionDto

object HouseOptionMapper {

    private fun houseOptionItem(
        houseEstimate: HouseEstimateDto,
        option: OptionDto
    ): OfferOption? {
        // Every other option id gets no children item, even when children are declared.
        if (option.id !in listOf("F1", "F2", "F3")) return null
        val numberOfChildren = houseEstimate.options?.numberOfChildren ?: 0
        // Negative counts are clamped to 0. A count of -1 gives value 0 with isOn false, while 2
        // gives value 2 with isOn true.
        val currentValue = if (numberOfChildren > 0) numberOfChildren else 0
        return OfferOption(
            type = OptionType.MelvaVel,
            isOn = currentValue > 0,
            component = OfferOptionComponent(
                title = R.string.insurance_offer_selection_content_children_options,
                type = ComponentType.Segments(listOf(1, 2, 3, 4, 5)),
                value = currentValue
            ),
            trackerClick = ClickEvent.melvaVelOptionClick()
        )
    }

    private fun conservatoryItem(
        houseEstimate: HouseEstimateDto
    ): OfferOption? {
        if (!houseEstimate.declaration.houseHasConservatory) return null
        // With no stored options the toggle starts off.
        val enabled = houseEstimate.options?.conservatoryWindshieldCoverageExtension ?: false
        return OfferOption(
            type = OptionType.SunroomGlassBreakage,
            isOn = enabled,
            component = null,
            trackerClick = ClickEvent.sunroomGlassBreakageOptionClick()
        )
    }

    fun houseItemsByOption(houseEstimate: HouseEstimateDto): Map<String, List<OfferOption>> {
        val optionsByOffer = mutableMapOf<String, List<OfferOption>>()
        val options = houseEstimate.estimation?.options.orEmpty()
        options.forEach { option ->
            val items = mutableListOf<OfferOption>()
            // The children item, when present, always comes before the conservatory item.
            houseOptionItem(houseEstimate, option)?.let { items.add(it) }
            // The conservatory item depends only on the estimate, so every offer gets the same one
            // or none.
            conservatoryItem(houseEstimate)?.let { items.add(it) }
            // If two options share an id, the later one's list replaces the earlier.
            optionsByOffer[option.id] = items
        }
        return optionsByOffer
    }
}
