/*
 * Declares the navigation a host offers to offer steps. It moves back or forward from a given
 * BaseOfferStepFragment, shows an offer or an exclusion choice, and reacts to DeclarationState
 * changes.
 */
package app.obvelia

import app.housing.declaration.DeclarationState
import app.quote.exclusion2.QuoteExclusionChoice
import offer.context.Offer
import offer.context.OfferContext

interface OfferNavigator {

    fun showOffer(
        offerDeclarationContext: Offer,
        offerContext: OfferContext,
        mobileInclusiveSelected: Boolean
    )

    fun navigateBack(from: BaseOfferStepFragment)

    fun navigateTo(from: BaseOfferStepFragment)
    fun onStateChanged(state: DeclarationState)
    fun showExclusion(
        exclusion: QuoteExclusionChoice,
        onPrimaryActionRequested: () -> Unit,
        from: BaseOfferStepFragment,
    )
}
