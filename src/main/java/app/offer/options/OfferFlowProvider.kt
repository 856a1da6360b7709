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

    fun getOfferState(): OfferViewData

    /**
     * Nullable, so callers must handle an absent value.
     */
    fun getCoroutineScope(): SubscriptionQuote?
    fun addDriver(driver: OfferText) {}
    /**
     * Default ignores both arguments and returns the current getOfferState result.
     */
    fun buildOffer(offerContext: OfferContext, driver: OfferText): OfferViewData = getOfferState()
    fun buildCarrierSection(mobileIsSelected: Boolean): OfferDetailItem
    fun selectOffer(selectedOffer: String, mobileIsSelected: Boolean): Completable

    fun getDriverConfig(): OfferViewState

    fun observeRefresh(): Single<Result<Unit>>
}
