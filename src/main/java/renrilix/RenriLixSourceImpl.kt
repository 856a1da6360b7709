/*
 * Feeds the eligibility screen by combining fixed context fields with live device state from
 * TelreRixRepository. The quote getter reads that repository on each access, and the setters write
 * back to it or to DataHolder. As a result, a later read of quote reflects an earlier
 * setMobileTested call.
 */
package renrilix

import app.device2.TelreRixRepository
import app.eligibility.model.QTelreRixSectionData
import app.quote.data.DataHolder
import app.quote.eligibility.QTelreRixContext as EligibilityContext
import app.quote.eligibility.QTelreRixViewData as EligibilityViewData
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.renriLix.steps.RenriLixStep

class RenriLixSourceImpl(
    private val storage: DataHolder,
    allCurrentSteps: List<RenriLixStep>,
    private val mobileHelper: TelreRixRepository,
    private val context: EligibilityContext
) : RenriLixSource {

    /**
     * The list passed in is kept as is and never changed here.
     */
    override val steps: List<RenriLixStep> = allCurrentSteps

    /**
     * A new object is built on each read, and the button state is always Testing with the context
     * image.
     */
    override val quote: EligibilityViewData
        get() = EligibilityViewData(
            context.title,
            context.isMandatoryStep,
            mobileHelper.isDeviceEligible,
            mobileHelper.isMobileTested,
            EligibilityViewData.ButtonState.Testing(
                QTelreRixSectionData(image = context.image)
            ),
            context.bubbleType
        )

    override fun setMobileTested(mobileIsAlreadyTested: Boolean) {
        // The flag is stored in the repository, and the next quote read reports it through
        // isMobileTested.
        mobileHelper.setMobileTested(mobileIsAlreadyTested)
    }

    override fun setInterested(isInterested: Boolean) {
        // Writes isSelected on the object that getData returns.
        storage.getData().isSelected = isInterested
    }
}
