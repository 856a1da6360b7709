/*
 * Declares what an offer screen's backing logic provides: binding an offer context, a navigator,
 * price state for the mobile toggle, a suspending local-context fetch, an events stream, and offer
 * submission as a Completable.
 */
package app.offers.contract

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import app.offer5.NewOfferLocalContext
import app.offers.labels.OfferText
import offer.context.OfferContext
import offerdetail2.OfferDetailItem
import quotes.SubscriptionQuote

interface OfferScreenContract {

    fun bindOfferContext(offerContext: OfferContext)
    fun getNavigator(): SubscriptionQuote?
    fun getPriceState(
        mobileIsSelected: Boolean
    ): OfferDetailItem

    /**
     * The outcome comes back wrapped in Result for the caller to inspect.
     */
    suspend fun fetchLocalOfferContext(
        localOfferContext: NewOfferLocalContext, selectedOffer: String, additionalDrivers: List<OfferText>
    ): Result<NewOfferLocalContext>

    fun getEvents(): Single<Result<Unit>>

    fun getOfferContext(): NewOfferLocalContext

    fun submitOffer(selectedOffer: String, mobileIsSelected: Boolean, sendEmail: Boolean?): Completable
}
