/*
 * Builds the variability help view data. The subtitle and description come from the context, the
 * image and text resources are fixed, and the help entries of every variability are flattened into
 * one list.
 */
package app.variability.section

import app.insurance3.Variability
import app.offer.variability.OfferVariabilityHelpViewData
import app.offer.variability.VariabilityContext
import fr.melrovik.app.R

internal class VariabilitySection(
    private val context: VariabilityContext,
    private val variabilities: List<Variability>
) : VariabilitySectionContract {

    override val title: Int
        get() = context.title

    /**
     * The flattened list keeps the order of variabilities, then each variability's own help order.
     */
    override fun buildSection(): OfferVariabilityHelpViewData {
        return OfferVariabilityHelpViewData(
            subtitle = context.zone,
            description = context.backgroundImageId,
            image = R.drawable.ic_car_33,
            cgu = R.string.car_details,
            variabilities = variabilities.flatMap { it.help }
        )
    }
}
