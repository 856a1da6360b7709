/*
 * Implements ObveLiaSteps by combining fixed display fields from the eligibility context with live
 * device flags. setMobileAlreadyTested writes to the same TelreRixRepository that buildQuote reads
 * isMobileTested from, and setInterested writes to the DataHolder's data.
 */
package obvelia

import app.device2.TelreRixRepository
import app.eligibility.model.QTelreRixSectionData
import app.licence.data.DataHolder
import app.quote.eligibility.QTelreRixContext as EligibilityContext
import app.quote.eligibility.QTelreRixViewData as EligibilityViewData
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.obveLia.steps.ObveLiaStep

class ObveLiaStepsImpl(
    private val storage: DataHolder,
    allCurrentSteps: List<ObveLiaStep>,
    private val mobileHelper: TelreRixRepository,
    private val context: EligibilityContext,
) : ObveLiaSteps {

    /**
     * Exposes the constructor's list as given; it is neither filtered nor reordered here.
     */
    override val steps: List<ObveLiaStep> = allCurrentSteps

    override fun buildQuote(): EligibilityViewData {
        // A new view data object is built on every call. Its state is always Testing and carries
        // the context image, whatever the eligibility result.
        return EligibilityViewData(
            title = context.title,
            isMandatoryStep = context.isMandatoryStep,
            isEligible = mobileHelper.isDeviceEligible,
            mobileIsAlreadyTested = mobileHelper.isMobileTested,
            state = EligibilityViewData.ButtonState.Testing(
                QTelreRixSectionData(
                    image = context.image,
                ),
            ),
            bubbleType = context.bubbleType,
        )
    }

    override fun setMobileAlreadyTested(mobileIsAlreadyTested: Boolean) {
        mobileHelper.setMobileTested(mobileIsAlreadyTested)
    }

    override fun setInterested(isInterested: Boolean) {
        // Interest is recorded as the held data's isSelected flag.
        storage.data.isSelected = isInterested
    }
}
