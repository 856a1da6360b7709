/*
 * Callbacks that present an offer, toggle a feature by id and remove an item by id.
 */
package onboarding

import app.offers.labels.OfferText
import offer.context.OfferContext

interface OnboardingCallback {
    fun presentOffer(offerContext: OfferContext, driver: OfferText)
    fun setFeatureEnabled(id: Int, enable: Boolean)
    fun removeItem(id: Int)
}
