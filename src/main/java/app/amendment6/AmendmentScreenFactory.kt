/*
 * Builds the amendment effect-date screen: the effect date, amendment context and navigation
 * listener go into AmendmentViewModelImpl. The same context also selects a tracking context, and
 * both are handed with the event handler to ElraNiaFragment.newInstance.
 */
package app.amendment6

import amendment.effect.AmendmentViewModelImpl
import analytics.EventHandler
import app.amd.effectdate.AMDTElraNiaTrackingContext as AmdEffectDateTrackingContext
import app.amendment3.AmendmentPresenter
import elrania.ElraNiaFragment
import app.effectdate4.EffectDateListener
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import java.time.LocalDate

object AmendmentScreenFactory {

    /**
     * Picks the view and click events for the screen. The GaltaLia case passes null in the third
     * slot, where Standard passes its new-quote event.
     */
    private fun buildParams(amendmentContext: AmendmentPresenter.AmendmentContext): AmdEffectDateTrackingContext {
        // The when has no else branch, so it compiles only while these two cases cover every
        // AmendmentContext; a new context needs its own branch here.
        return when (amendmentContext) {
            is AmendmentPresenter.AmendmentContext.GaltaLia -> {
                AmdEffectDateTrackingContext(
                    TrackerView.galtaLiaView(), ClickEvent.createAddCalendarSwap(),
                    null,
                    ClickEvent.createUnderstandSwap()
                )
            }

            AmendmentPresenter.AmendmentContext.Standard -> {
                AmdEffectDateTrackingContext(
                    TrackerView.standardView(), ClickEvent.createAddCalendarStandard(),
                    ClickEvent.createNewQuoteStandard(),
                    ClickEvent.createUnderstandStandard()
                )
            }
        }
    }

    fun createAmendmentScreen(
        effectDate: LocalDate,
        amendmentContext: AmendmentPresenter.AmendmentContext, navigation: EffectDateListener,
        tracker: EventHandler
    ): ElraNiaFragment {
        val viewModel = AmendmentViewModelImpl(
            effectDate, amendmentContext, navigation
        )
        val params = buildParams(amendmentContext)

        return ElraNiaFragment.newInstance(viewModel, params, tracker)
    }
}
