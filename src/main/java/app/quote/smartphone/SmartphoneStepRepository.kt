package app.quote.smartphone

import app.quote.eligibility.CarMarketOption
import app.tracker.TrackerViewHolder
import io.reactivex.rxjava3.core.Single
import offer.context.OfferContext
import quote.status.Storage
import smartphone.quote.SmartphoneCallaLio
import steprepository.StepRepository

/**
 * The smartphone quote's answers: its one step keeps the declared phone, which starts from this
 * device's eligibility; the offer is asked of the remote source for the declaration.
 */
class SmartphoneStepRepository(
    initialMobile: CarMarketOption,
    private val remote: SmartphoneQuoteDataSource,
) : StepRepository {

    class MobileStorage(var mobile: CarMarketOption?) : Storage

    private val storage = MobileStorage(initialMobile)

    override fun storageFor(step: TrackerViewHolder): Storage = storage

    override fun buildDeclaration(path: List<TrackerViewHolder>): SmartphoneCallaLio =
        SmartphoneCallaLio(mobile = storage.mobile)

    override fun fetchOfferContext(path: List<TrackerViewHolder>): Single<OfferContext> =
        remote.requestNewEstimate(buildDeclaration(path))
}
