/*
 * Maps each PartnershipContext to the fixed data for its presentation screen. That data is a
 * background colour, Int values for the title, image, benefits and button, and the tracking view
 * and click events. The when has no else branch, so adding an enum value fails to compile until a
 * branch is added here.
 */
package app.partnership.presentation

import app.theme.AppColors
import app.tracking2.ClickEvent
import app.tracking2.TrackerView

object PartnershipPresentationFactory {
    fun create(context: PartnershipContext): PartnershipPresentationViewData {
        return when (context) {
            // CaRool is the only context that sets banner. description stays at its null default
            // for all three contexts.
            PartnershipContext.CaRool -> PartnershipPresentationViewData(
                backgroundColor = AppColors.palette13,
                title = 2131952136,
                image = 2131230895,
                benefits = listOf(2131952126, 2131952125, 2131952127),
                banner = 2131952133,
                buttonLabel = 2131952134,
                trackerView = TrackerView.FACTORY.landing(),
                trackerClick = ClickEvent.caRoolPresentationClick(),
            )
            // Certimat leaves banner and helpViewData null and is the only context using the
            // palette01 background.
            PartnershipContext.Certimat -> PartnershipPresentationViewData(
                backgroundColor = AppColors.palette01,
                title = 2131952218,
                image = 2131230906,
                benefits = listOf(2131952213, 2131952212, 2131952214),
                buttonLabel = 2131952215,
                trackerView = TrackerView.FACTORY.home(),
                trackerClick = ClickEvent.certimatPresentationClick(),
            )
            // LibertyRider lists four benefits where the others list three, and it is the only
            // context with helpViewData. It also reads trackerView as a property rather than
            // calling a method.
            PartnershipContext.LibertyRider -> PartnershipPresentationViewData(
                backgroundColor = AppColors.palette13,
                title = 2131954347,
                image = 2131231574,
                benefits = listOf(
                    2131954341,
                    2131954340,
                    2131954342,
                    2131954339,
                ),
                buttonLabel = 2131954762,
                trackerView = TrackerView.FACTORY.landingAnimationPage,
                trackerClick = ClickEvent.libertyRiderPresentationClick(),
                helpViewData = PartnershipHelpViewData(
                    title = 2131954345,
                    image = 2131231575,
                    description = 2131954344,
                    buttonLabel = 2131953198,
                ),
            )
        }
    }
}
