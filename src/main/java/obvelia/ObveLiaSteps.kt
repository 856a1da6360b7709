/*
 * Declares a step list, plus operations that build eligibility view data and record the tested and
 * interested flags.
 */
package obvelia

import app.quote.eligibility.QTelreRixViewData as EligibilityViewData
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.obveLia.steps.ObveLiaStep

interface ObveLiaSteps {
    val steps: List<ObveLiaStep>
    fun buildQuote(): EligibilityViewData
    fun setMobileAlreadyTested(mobileIsAlreadyTested: Boolean)
    fun setInterested(isInterested: Boolean)
}
