/*
 * Supplies the eligibility view data and the steps, and takes the user's test and interest answers
 * back.
 */
package renrilix

import app.quote.eligibility.QTelreRixViewData as EligibilityViewData
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.renriLix.steps.RenriLixStep

interface RenriLixSource {
    val quote: EligibilityViewData
    val steps: List<RenriLixStep>

    /**
     * The flag records whether the mobile has already been tested.
     */
    fun setMobileTested(mobileIsAlreadyTested: Boolean)
    fun setInterested(isInterested: Boolean)
}
