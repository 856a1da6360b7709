/*
 * Declares consent state, two boolean setters and an Rx Single of a Double amount for implementers
 * to provide.
 */
package app.userflags

import app.quote.eligibility.QTelreRixViewData as EligibilityViewData
import io.reactivex.rxjava3.core.Single

interface UserFlags {

    val consentState: EligibilityViewData

    fun setMobileTested(mobileIsAlreadyTested: Boolean)

    fun setInterested(isInterested: Boolean)

    val amountFlow: Single<Double>
}
