package app.userflags

import app.quote.eligibility.EligibilityViewData
import I80.v_2

/**
 * Consent state, two user answers and a stream of amounts.
 */
interface UserFlags {

    val consentState: EligibilityViewData

    fun setMobileTested(mobileIsAlreadyTested: Boolean)

    fun setInterested(isInterested: Boolean)

    val amountFlow: v_2<Double>
}
