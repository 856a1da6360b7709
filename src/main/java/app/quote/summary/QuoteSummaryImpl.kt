/*
 * Implements the quote summary with a fixed list of steps and an eligibility state built from the
 * device repository and the eligibility context. Both mutators do nothing.
 */
package app.quote.summary

import app.device2.TelreRixRepository
import app.quote.eligibility.QTelreRixContext as EligibilityContext
import app.quote.eligibility.QTelreRixViewData as EligibilityViewData
import app.eligibility.model.QTelreRixSectionData
import app.tracker.TrackerViewHolder

class QuoteSummaryImpl(
    allCurrentSteps: List<TrackerViewHolder>,
    private val mobileHelper: TelreRixRepository,
    private val context: EligibilityContext
) : QuoteSummary {

    override val steps: List<TrackerViewHolder> = allCurrentSteps

    override
    /**
     * The state is rebuilt on every read, so device eligibility always matches the repository at
     * that moment. The fourth argument is always false, and the button is always in the Testing
     * state with the context's image.
     */
    val state: EligibilityViewData
        get() = EligibilityViewData(
            context.title,
            context.isMandatoryStep,
            mobileHelper.isDeviceEligible,
            false,
            EligibilityViewData.ButtonState.Testing(
                QTelreRixSectionData(image = context.image)
            ),
            context.bubbleType
        )

    override
    fun markMobileTested(mobileIsAlreadyTested: Boolean) = Unit

    override
    fun setInterested(isInterested: Boolean) = Unit
}
