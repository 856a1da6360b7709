package app.quote.summary

import app.quote.eligibility.QTelreRixViewData as EligibilityViewData
import app.tracker.TrackerViewHolder

/**
 * Provides the eligibility step state and the current steps.
 */
interface QuoteSummary {
    val steps: List<TrackerViewHolder>
    /**
     * A fresh instance may be returned on each read, so don't compare it by identity.
     */
    val state: EligibilityViewData

    fun markMobileTested(mobileIsAlreadyTested: Boolean)
    fun setInterested(isInterested: Boolean)
}
