/*
 * Provides the offer flow for a motorcycle quote. It keeps the working state in `localSource` and
 * calls remote sources to request estimates, validate the chosen offer and migrate an anonymous
 * estimate. Results from the remote calls are written back into `localSource`: the offer context,
 * the quote and the stored subscription. Later reads such as `offerState` and `selectOffer` depend
 * on those writes. Failures in migration come back as a failed `Result` rather than as an error in
 * the stream.
 */
package alvelio

import app.logging.Logger
import offer.estimate.OfferViewData
import app.offer.migration2.OfferMigrationRemoteDataSource
import app.offer.options.OfferFlowProvider
import app.offer.quote.OfferQuoteContext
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
import offer.remote.OfferMotoRemoteDataSource
import offerdetail2.OfferDetailItem
import quotes.SubscriptionQuote
import ui.offer2.OfferViewState

class AlveLioRepositoryImpl(
    private val localSource: OfferQuoteContext,
    private val remoteSource: OfferMotoRemoteDataSource,
    private val userModeStore: UserKeyHolder,
    private val profileRepository: ProfileRepository,
    private val migrationRemoteSource: OfferMigrationRemoteDataSource,
) : OfferFlowProvider {

    /**
     * Read once at construction, so `driverConfig` keeps returning this same instance even if
     * `localSource.stateContext` is reassigned later.
     */
    private val offerDraftStore: OfferViewState = localSource.stateContext

    /**
     * Rebuilt on every read from whatever offer context `localSource` currently holds.
     */
    override val offerState: OfferViewData
        get() = localSource.createFlowHandler()

    override val coroutineScope: SubscriptionQuote?
        get() = localSource.storageValue

    override fun buildCarrierSection(mobileIsSelected: Boolean): OfferDetailItem = OfferDetailItem.Moto(localSource.offerContext, localSource.declaration)

    override fun observeRefresh(): Single<Result<Unit>> {
        val clientMode = userModeStore.state
        // Migration is only attempted in the `FirstLeo` state; any other state gets an immediate
        // failed `Result` without a remote call.
        return if (clientMode !is UserKeyHolder.UserState.FirstLeo) {
            Single.just(Result.failure(Exception("An error was occurred in migration")))
        } else {
            // Any error from the migration call or the mapping step is turned into the same failed
            // `Result`, so this `Single` never signals an error.
            migrationRemoteSource.migrateAnonymousEstimate(clientMode.oldUserKey ?: "", localSource.offerContext.estimateId)
                .map { migrateAnonymousUser(newEstimatedId = it) }
                .onErrorReturnItem(Result.failure(Exception("An error was occurred in migration")))
        }
    }

    override val driverConfig: OfferViewState get() = offerDraftStore

    override fun observeOffers(
        options: List<OfferOption>,
        variabilities: List<OfferVariability>,
        additionalDrivers: List<OfferText>,
    ): Single<Result<OfferViewData>> {
        // The returned context replaces the local one before `offerState` is built, so the emitted
        // view data describes the new estimate.
        return remoteSource.requestNewEstimate(localSource.declaration, variabilities).map { saveOfferContext(it) }
    }

    override fun selectOffer(selectedOffer: String, mobileIsSelected: Boolean): Completable {
        // When a subscription is already stored, the call completes without contacting the server.
        // Otherwise the current `estimateId` is validated remotely, and errors from that call pass
        // through the `Completable`.
        return localSource.storageValue?.let { Completable.complete() }
            ?: remoteSource.validateMotoEstimate(localSource.offerContext.estimateId, selectedOffer).map(::saveMotoEstimate).ignoreElement()
    }

    private fun migrateAnonymousUser(newEstimatedId: String): Result<Unit> {
        userModeStore.clearOldUserKey()
        Logger.logDebug(TAG, "Succeed to migrate anonymous")
        // Only `estimateId` changes; the rest of the stored context is kept.
        localSource.offerContext = localSource.offerContext.copy(estimateId = newEstimatedId)
        return Result.success(Unit)
    }

    private fun saveOfferContext(offerContext: OfferContext): Result<OfferViewData> {
        localSource.offerContext = offerContext
        return Result.success(offerState)
    }

    private fun saveMotoEstimate(motoEstimateValidated: QuoteResponse): Result<Unit> {
        // The quote is stored in two places. It is saved as the quote itself and, after mapping,
        // as the subscription in `storageValue`. Once `storageValue` is set, later `selectOffer`
        // calls skip remote validation.
        val quote = QuoteMapper().map(motoEstimateValidated)
        localSource.updateQuote(quote)
        localSource.storageValue = SubscriptionMapper().toSubscription(quote)
        return Result.success(Unit)
    }

    companion object {
        private val TAG = AlveLioRepositoryImpl::class.java.simpleName
    }
}
