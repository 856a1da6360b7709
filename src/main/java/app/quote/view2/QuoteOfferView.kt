/*
 * Declares what a quote offer screen must show: loading, retry, error, the quote itself, and help,
 * detail, edit and driver-related panels, plus ways to dismiss. It extends SubscriptionView2 and
 * fills in that interface's close by calling finishAll, so implementers write only finishAll.
 */
package app.quote.view2

import app.insurance3.Variability
import app.offer.driver.OfferDrabeBexDetailsFactoryContext as DrabeBexDetailsFactoryContext
import app.offer.variability.VariabilityContext
import app.offers.labels.OfferText
import offer.variability.OfferEditContext
import offer.variability.OfferVariabilityEditable
import offerdetail2.OfferDetailItem
import onboarding.OnboardingCallback
import quotes.SubscriptionQuote

interface QuoteOfferView : SubscriptionView2 {
    fun showDrabeBex(drabeBex: OfferText)

    fun hideLoading()

    fun showOfferHelp(offerHelpContext: VariabilityContext, variabilities: List<Variability>)

    fun showRetry()

    fun showQuote(quote: SubscriptionQuote)

    fun showLoading()

    fun showDrabeBexForOffer(forContext: DrabeBexDetailsFactoryContext, drabeBexUserCase: OnboardingCallback)

    /**
     * updateCompletion is nullable, so a caller may pass null and get no edited variabilities
     * back.
     */
    fun showOfferEdit(offerEditContext: OfferEditContext, variabilities: List<Variability>, updateCompletion: ((List<OfferVariabilityEditable>) -> Unit)?)

    fun showOfferDetail(offerDetailContext: OfferDetailItem, selectedOffer: String)

    fun dismiss()

    fun finishAll()

    override fun close() = finishAll()

    fun showError()
}
