/*
 * Builds offer detail view data from the detail context and forwards user actions to the
 * onboarding callback. The optional flow listener is told about this presenter on start, on stop
 * and on each action. state is rebuilt on every read, so each action uses the context's current
 * values.
 */
package offer.detail

import app.flow.callbacks2.FlowListener
import app.offer.driver.OfferDrabeBexDetailsContext as DrabeBexDetailsContext
import app.offer.driver.OfferDrabeBexDetailsHeader as DrabeBexDetailsHeader
import app.offer.driver.OfferDrabeBexDetailsPrice as DrabeBexDetailsPrice
import app.offer.driver.OfferDrabeBexDetailsViewData
import onboarding.OnboardingCallback

class OfferDetailPresenter(
    private val detailContext: DrabeBexDetailsContext,
    private val offerUseCase: OnboardingCallback,
    private val navigation: FlowListener?
) : OfferDetailContract {
    override val state: OfferDrabeBexDetailsViewData
        get() {
            // A header with card title, image and monthly and yearly driver price exists only for
            // an included offer.
            val header: DrabeBexDetailsHeader? = if (detailContext.isIncluded) {
                DrabeBexDetailsHeader(
                    cardTitle = detailContext.cardTitle,
                    cardImage = detailContext.cardImage,
                    driverPrice = DrabeBexDetailsPrice(
                        monthly = detailContext.driverPriceMonthly,
                        yearly = detailContext.driverPriceYearly
                    )
                )
            } else {
                null
            }
            return OfferDrabeBexDetailsViewData(
                title = detailContext.title,
                header = header,
                driverInformation = detailContext.driverInformation,
                isIncluded = detailContext.isIncluded,
                canEditActivation = detailContext.canEditActivation,
                drabeBexId = detailContext.drabeBexId
            )
        }

    /**
     * With no listener, this does nothing and returns Unit.
     */
    override fun onStart() = navigation?.onFlowChanged(this) ?: Unit

    override fun confirmPurchase() {
        navigation?.onFlowChanged(this)
        // Sends the inverse of isIncluded: an included offer gives false and a non-included one
        // gives true. The listener is notified before this call.
        offerUseCase.setFeatureEnabled(state.drabeBexId, !state.isIncluded)
    }

    override fun addToFavorites() {
        // The item is removed before the listener is notified, which is the reverse order of
        // confirmPurchase.
        offerUseCase.removeItem(state.drabeBexId)
        navigation?.onFlowChanged(this)
    }

    override fun onStop() = navigation?.onFlowChanged(this) ?: Unit
}
