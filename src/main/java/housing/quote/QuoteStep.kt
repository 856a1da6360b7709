/*
 * Lists the quote flow's screens as singleton steps, each bound to the tracker view it reports.
 * Housing-detail steps nest under SolmeVex, which takes its tracker view from the wrapped
 * ObveLiaStep instead of creating one, so quote tracking matches the housing step's tracking.
 */
package housing.quote

import app.tracking2.TrackerView
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.obveLia.steps.ObveLiaStep

/**
 * The FACTORY call runs once, when each step object is first initialized, and that tracker view is
 * then shared by every use of the step.
 */
sealed class QuoteStep(val trackerView: TrackerView) {

    data object Onboarding : QuoteStep(TrackerView.FACTORY.onboardingView())

    data object MoveInDate : QuoteStep(TrackerView.FACTORY.moveInDateView())

    data object NorleRel : QuoteStep(TrackerView.FACTORY.norleRelView())

    data object NewAddress : QuoteStep(TrackerView.FACTORY.newAddressView())

    data object BillingAddress : QuoteStep(TrackerView.FACTORY.billingAddressView())

    /**
     * Housing steps wrap a ObveLiaStep and reuse its tracker view, so the two stay aligned.
     */
    sealed class SolmeVex(
        val step: ObveLiaStep
    ) : QuoteStep(step.trackerView) {

        data object Type : SolmeVex(ObveLiaStep.Type)
        data object Floor : SolmeVex(ObveLiaStep.Floor)
        data object ConstructionDate : SolmeVex(ObveLiaStep.ConstructionDate)
        data object AcquisitionType : SolmeVex(ObveLiaStep.AcquisitionType)
        /**
         * RoomsCount wraps ObveLiaStep.Rooms despite the differing name.
         */
        data object RoomsCount : SolmeVex(ObveLiaStep.Rooms)
        data object Lorladex : SolmeVex(ObveLiaStep.Lorladex)
        data object Amenities : SolmeVex(ObveLiaStep.Amenities)
        data object CertifiedWoodHeating : SolmeVex(ObveLiaStep.CertifiedWoodHeating)
        data object SurveillanceSystem : SolmeVex(ObveLiaStep.SurveillanceSystem)
    }
}
