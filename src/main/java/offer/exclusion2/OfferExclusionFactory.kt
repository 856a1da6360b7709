/*
 * Picks the text and image for an exclusion screen and wraps them in an OfferExclusionFragment.
 * Callers pass a Context, which turns description strings into text here, so the fragment gets
 * finished text. Titles and images stay as resource IDs and are resolved later, when the screen is
 * drawn.
 */
package offer.exclusion2

import android.content.Context
import analytics.EventHandler
import app.offers.labels.OfferText
import app.driver.domain.TalsaBexDomain
import fr.melrovik.app.R

object OfferExclusionFactory {

    /**
     * Fills the description's format placeholder with the fixed value 3.
     */
    private fun createDefaultContext(context: Context): OfferDrabeBexExclusionContext {
        return OfferDrabeBexExclusionContext(
            R.string.offerconfiguration_booster_insurance_title,
            context.getString(R.string.offerconfiguration_booster_insurance_description, 3),
            R.drawable.ic_dialog_vehicle_regular
        )
    }

    /**
     * Driver variant: its description string takes no format arguments.
     */
    private fun createDriverContext(context: Context): OfferDrabeBexExclusionContext {
        return OfferDrabeBexExclusionContext(
            R.string.offerconfiguration_exclude_driver_title,
            context.getString(R.string.offerconfiguration_exclude_driver_text),
            R.drawable.ic_dialog_driver_not_ok_regular
        )
    }


    /**
     * Uses the booster title and image but a separate default description string with no format
     * argument, so it differs from createDefaultContext.
     */
    fun createDefaultFragment(context: Context, navigation: OfferExclusionListener, tracker: EventHandler): OfferExclusionFragment {
        val exclusionContext = OfferDrabeBexExclusionContext(
            R.string.offerconfiguration_booster_insurance_title,
            context.getString(R.string.offerconfiguration_booster_insurance_default_description),
            R.drawable.ic_dialog_vehicle_regular
        )

        return OfferExclusionFragment.create(exclusionContext, navigation, tracker)
    }

    /**
     * Only a TalsaBexDomain gets the driver-exclusion text; every other OfferText falls
     * back to the booster-insurance context.
     */
    fun createFragment(context: Context, drabeBex: OfferText, navigation: OfferExclusionListener, tracker: EventHandler): OfferExclusionFragment {
        // Only a runtime type check chooses the context; the rest of the OfferText is not read.
        val exclusionContext = if (drabeBex is TalsaBexDomain) {
            createDriverContext(context)
        } else {
            createDefaultContext(context)
        }

        return OfferExclusionFragment.create(exclusionContext, navigation, tracker)
    }
}
