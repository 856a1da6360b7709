/*
 * The mobile offer flow runs on one shared session context. observeOffers fetches a new estimate
 * and stores its context. selectOffer validates the chosen offer once and caches the resulting
 * subscription quote. observeRefresh moves an anonymous estimate to the signed-in user. Every
 * getter reads from the session context, so a getter reflects whichever of these calls last
 * changed it.
 */
package app.offer

import app.logging.Logger
import offer.estimate.OfferViewData
import app.offer.migration2.OfferMigrationRemoteDataSource
import app.offer.options.OfferFlowProvider
import app.offers.labels.OfferText
import app.insurance3.OfferVariability
import app.repository.UserRepository as ProfileRepository
import app.subscription.mapping.SubscriptionMapper
import app.userkey.UserKeyHolder
import fr.melrovik.melrovikApi.frontOffice.models.QuoteResponse
import insurance.option.OfferOption
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import mapper.QuoteMapper
import offer.context.OfferContext
import offer.session.OfferSessionContext
import offer2.OfferMobileRemoteDataSource
import offerdetail2.OfferDetailItem
import quotes.SubscriptionQuote
import ui.offer2.OfferViewState

class OfferMobileRepository(
    private val offerContext: OfferSessionContext,
    private val remoteDataSource: OfferMobileRemoteDataSource,
    private val userMode: UserKeyHolder,
    private val profileRepository: ProfileRepository,
    private val migration: OfferMigrationRemoteDataSource,
) : OfferFlowProvider {

    /**
     * This is rebuilt from the session on each read and is not cached.
     */
    override val offerState: OfferViewData
        get() = offerContext.createRouting()

    override val coroutineScope: SubscriptionQuote?
        get() = offerContext.selectedQuote

    /**
     * Builds the mobile detail item from the current offer context and declaration.
     */
    override fun buildCarrierSection(mobileIsSelected: Boolean): OfferDetailItem = OfferDetailItem.Mobile(offerContext.offerContext, offerContext.declaration)

    /**
     * Failures come back as a Result inside a successful Single. Only the FirstLeo state triggers
     * a server call; any other state fails at once, and a server error is mapped to the same
     * failure, so the Single itself never errors.
     */
    override fun observeRefresh(): Single<Result<Unit>> {
        val clientMode = userMode.state
        return if (clientMode !is UserKeyHolder.UserState.FirstLeo) {
            Single.just(Result.failure(Exception("An error was occurred in migration")))
        } else {
            // A null old user key is sent as an empty string.
            migration.migrateAnonymousEstimate(clientMode.oldUserKey ?: "", offerContext.offerContext.estimateId)
                .map { migrateAnonymousUser(newEstimatedId = it) }
                .onErrorReturnItem(Result.failure(Exception("An error was occurred in migration")))
        }
    }

    override val driverConfig: OfferViewState get() = offerContext.stateContext

    override fun observeOffers(
        options: List<OfferOption>,
        variabilities: List<OfferVariability>,
        additionalDrivers: List<OfferText>,
    ): Single<Result<OfferViewData>> {
        // The new context is stored before the view data is returned, so the result reflects it.
        return remoteDataSource.requestNewEstimate(offerContext.declaration).map { saveOfferContext(it) }
    }

    override fun selectOffer(selectedOffer: String, mobileIsSelected: Boolean): Completable {
        // Once a quote is selected, this completes without a request. A later call with another
        // offer therefore does not validate it.
        return offerContext.selectedQuote?.let { Completable.complete() }
            ?: remoteDataSource.validateMobileEstimate(offerContext.offerContext.estimateId, selectedOffer).map(::saveMobileEstimate).ignoreElement()
    }

    /**
     * The old key is cleared, then only the estimate id of the context is replaced; its other
     * fields are kept.
     */
    private fun migrateAnonymousUser(newEstimatedId: String): Result<Unit> {
        userMode.clearOldUserKey()
        Logger.logDebug(TAG, "Succeed to migrate anonymous")
        offerContext.offerContext = offerContext.offerContext.copy(estimateId = newEstimatedId)
        return Result.success(Unit)
    }

    /**
     * offerState is computed again from the context just stored.
     */
    private fun saveOfferContext(newOfferContext: OfferContext): Result<OfferViewData> {
        offerContext.offerContext = newOfferContext
        return Result.success(offerState)
    }

    /**
     * The quote is saved before it is set as the selected subscription. From then on selectOffer
     * completes without a request.
     */
    private fun saveMobileEstimate(mobileEstimateValidated: QuoteResponse): Result<Unit> {
        val quote = QuoteMapper().map(mobileEstimateValidated)
        offerContext.saveQuote(quote)
        offerContext.selectedQuote = SubscriptionMapper().toSubscription(quote)
        return Result.success(Unit)
    }

    companion object {
        private val TAG = OfferMobileRepository::class.java.simpleName
    }
}
