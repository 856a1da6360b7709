/*
 * Models the new-offer body as exactly one of five closed cases, so a `when` over it needs no else
 * branch.
 */
package newoffer

import app.guaranty.NewOfferGuarantyDescriptionViewData as GuarantyDescriptionViewData

sealed class NewOfferBodyState {
    object Unavailable : NewOfferBodyState()

    object NotApplicable : NewOfferBodyState()

    data class GuarantyDetails(val data: GuarantyDescriptionViewData) : NewOfferBodyState()

    data class Variability(val data: NewOfferBodyVariability) : NewOfferBodyState()

    /**
     * Holds the main and sub variabilities as separate fields.
     */
    data class SubVariability(val main: NewOfferBodyVariability, val sub: NewOfferBodyVariability) : NewOfferBodyState()
}
