/*
 * Contract for the offer flow's data. observeOffers and observeRefresh return a Single wrapped
 * around a Result, so each outcome comes back as a Result value. Implementers also expose the
 * current offer state and driver configuration, build the carrier section, and select an offer as
 * a Completable. addDriver does nothing by default, so implementers only override it when they
 * need to.
 */
package app.offer.options

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import kotlin.Result
import app.insurance3.OfferVariability
import app.offers.labels.OfferText
import quotes.SubscriptionQuote
import insurance.option.OfferOption
import offerdetail2.OfferDetailItem
import offer.estimate.OfferViewData
import offer.context.OfferContext
import ui.offer2.OfferViewState

interface OfferFlowProvider {

    fun observeOffers(
        options: List<OfferOption>,
        variabilities: List<OfferVariability>,
        additionalDrivers: List<OfferText>
    ): Single<Result<OfferViewData>>

    val offerState: OfferViewData

    val coroutineScope: SubscriptionQuote?
    fun addDriver(driver: OfferText) {}
    /**
     * Default ignores both arguments and returns the current offerState.
     */
    fun buildOffer(offerContext: OfferContext, driver: OfferText): OfferViewData = offerState
    fun buildCarrierSection(mobileIsSelected: Boolean): OfferDetailItem
    fun selectOffer(selectedOffer: String, mobileIsSelected: Boolean): Completable

    val driverConfig: OfferViewState

    fun observeRefresh(): Single<Result<Unit>>
}
