/*
 * Builds tracking state for the chosen offer from the content provider's current content.
 */
package app.guaranty

import newoffer.AnnualMileageBand
import newoffer.NewOfferPageTrackingState
import provider.ContentProvider

internal class GuarantyOfferBuilder(private val storage: ContentProvider) {

    fun buildSelectedOffer(selectedOffer: String, lowMileageDriverValue: AnnualMileageBand?): NewOfferPageTrackingState {
        val offerContext = storage.content
        // If no price has this id, both monthlyPrice and yearlyPrice end up null.
        val offer = offerContext.prices.firstOrNull { it.id == selectedOffer }

        return NewOfferPageTrackingState(
                selectedOffer = selectedOffer,
                selectedOfferLabel = offerContext.offersLabel[selectedOffer] ?: "",
                monthlyPrice = offer?.monthly,
                yearlyPrice = offer?.yearly,
                lowMileageDriverValue = lowMileageDriverValue
        )
    }

}
