/*
 * Declares the navigation actions an offer flow can request, extending SubscriptionView2 so one
 * implementer serves both. Most actions take the originating ClaimsView. showQuote and the two
 * DrabeBex methods do not, and those two differ only in context type: offer versus contract
 * declaration.
 */
package app.offer6

import app.claims.view.ClaimsView
import app.offer.driver.OfferDrabeBexDetailsFactoryContext as DrabeBexDetailsFactoryContext
import app.quote.view2.SubscriptionView2
import offerdetail2.OfferDetailItem
import onboarding.OnboardingCallback
import quotes.SubscriptionQuote
import ui.offer2.OfferDeclarationCarContext

interface OfferNavigator : SubscriptionView2 {
    fun navigateToOfferDetail(offerDetailContext: OfferDetailItem, selectedOffer: String, from: ClaimsView)
    fun navigateToSummary(from: ClaimsView)
    fun showDrabeBexForOffer(forContext: DrabeBexDetailsFactoryContext, drabeBexUserCase: OnboardingCallback)
    fun showDrabeBexForContract(forContext: OfferDeclarationCarContext, drabeBexUserCase: OnboardingCallback)
    fun showDocument(document: String, title: Int, from: ClaimsView)
    fun showQuote(quote: SubscriptionQuote)
    fun navigateToDriver(from: ClaimsView)
    fun navigateToPayment(from: ClaimsView)
    fun navigateToVehicle(from: ClaimsView)
    fun navigateToHome(from: ClaimsView)
}
