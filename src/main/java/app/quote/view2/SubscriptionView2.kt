/*
 * Minimal contract for a subscription screen: close it, show a quote, and start onboarding, whose
 * optional didFinish receives the chosen Choice.
 */
package app.quote.view2

import app.offers.onboarding.OnBoardingContext
import onboarding2.OnboardingPresenter
import quotes.SubscriptionQuote

interface SubscriptionView2 {

    fun close()

    fun startOnBoarding(origin: OnboardingPresenter.Origin, onBoardingContext: OnBoardingContext, didFinish: ((onBoardingChoice: OnboardingPresenter.Choice) -> Unit)?)

    fun showSubscriptionQuote(subscriptionQuote: SubscriptionQuote)
}
