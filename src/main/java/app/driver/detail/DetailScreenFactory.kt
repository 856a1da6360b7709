/*
 * Builds the driver detail screen in three steps. DetailItemMapper first maps the factory context
 * into display data. That data, the user case and the optional navigation listener then go into an
 * OfferDetailPresenter, which DrabeBexPresenter.newInstance wraps together with the tracker.
 */
package app.driver.detail

import android.content.Context
import analytics.EventHandler
import onboarding.OnboardingCallback as DrabeBexUserCase
import app.flow.callbacks2.FlowListener
import app.offer.driver.OfferDrabeBexDetailsFactoryContext as DrabeBexDetailsFactoryContext
import app.ui.drabebex.DrabeBexPresenter
import offer.detail.OfferDetailPresenter

object DetailScreenFactory {
    fun createScreen(
        context: Context,
        detailContext: DrabeBexDetailsFactoryContext,
        drabeBexUserCase: DrabeBexUserCase,
        navigation: FlowListener?,
        tracker: EventHandler,
    ): DrabeBexPresenter {
        val details = DetailItemMapper.toDetailItem(context, detailContext)
        // navigation may be null and is passed on as is.
        val presenter = OfferDetailPresenter(
            details,
            drabeBexUserCase,
            navigation
        )
        return DrabeBexPresenter.newInstance(presenter, tracker)
    }
}
