package newoffer.products

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import app.offers.contract.OfferScreenContract
import app.device2.TelreRixRepository
import fr.melrovik.melrovikApi.frontOffice.models.QuoteResponse
import app.quote6.QuoteRepository as HouseQuoteRepository
import app.offers.labels.OfferText
import app.offer5.NewOfferLocalContext
import app.logging.Logger
import mapper.QuoteMapper
import app.subscription.mapping.SubscriptionMapper
import app.offer.migration2.OfferMigrationRemoteDataSource
import offer.context.OfferContext
import offerdetail2.OfferDetailItem
import quotes.SubscriptionQuote
import app.userkey.UserKeyHolder
import newoffer.house.remote.NewOfferHouseRemoteDataSource as HouseRemote

/**
 * Implementation of [OfferScreenContract] for the home/housing insurance flow.
 *
 * @param local Local repository holding the quote state.
 * @param remote Remote data source for housing estimates and quotes.
 * @param userMode User key holder used to migrate anonymous estimates.
 * @param migrationRemote Remote source for migrating anonymous estimates.
 * @param mobileHelper Mobile eligibility helper.
 */
class NewOfferHouseRepository(
    private val local: HouseQuoteRepository,
    private val remote: HouseRemote,
    private val userMode: UserKeyHolder,
    private val migrationRemote: OfferMigrationRemoteDataSource,
    private val mobileHelper: TelreRixRepository,
) : OfferScreenContract {

    /** Builds the housing offer price state with the mobile flag. */
    override fun getPriceState(mobileIsSelected: Boolean): OfferDetailItem =
        OfferDetailItem.Housing(
            offerContext = local.offerContext,
            declaration = local.productOffer,
            mobileIsSelected = mobileIsSelected
        )

    /** Migrates the anonymous estimate when the user is in the FirstLeo state. */
    override fun getEvents(): Single<Result<Unit>> {
        val state = userMode.state
        // Migration is attempted only for a FirstLeo user. Every other state gets the failed
        // result below.
        return if (state is UserKeyHolder.UserState.FirstLeo) {
            // A missing old key is still sent, as an empty string, instead of skipping the
            // migration.
            val oldKey = state.oldUserKey ?: ""
            migrationRemote.migrateAnonymousEstimate(oldKey, local.offerContext.estimateId).map {
                migrateAnonymous(it)
            }.onErrorReturnItem(
                kotlin.Result.failure(Exception("An error was occurred in migration"))
            )
        } else {
            // Non-FirstLeo users get a failure with the same message as a real migration error.
            Single.just(kotlin.Result.failure(Exception("An error was occurred in migration")))
        }
    }

    /** Returns the local offer context. */
    override fun getOfferContext(): NewOfferLocalContext {
        return local.offerContext.toOfferSummary()
    }

    /** Requests a new estimate for the selected offer and stores the returned offer context. */
    override suspend fun fetchLocalOfferContext(
        localOfferContext: NewOfferLocalContext,
        selectedOffer: String,
        additionalDrivers: List<OfferText>
    ): Result<NewOfferLocalContext> {
        // The declaration is sent unchanged. Unlike the car flow, no kilometers are taken from the
        // selected offer.
        val declaration = local.productOffer.copy()

        val offersResponse =
            remote.requestNewEstimate(declaration, localOfferContext, local.offerContext, selectedOffer)
        // The stored offer context is replaced only when the estimate succeeds.
        return offersResponse.mapCatching { offerContext ->
            local.offerContext = offerContext

            offerContext.toOfferSummary()
        }
    }

    override fun bindOfferContext(offerContext: OfferContext) {
        local.offerContext = offerContext
    }

    /** Creates the quote unless one already exists. */
    override fun submitOffer(selectedOffer: String, mobileIsSelected: Boolean, sendEmail: Boolean?): Completable {
        // While a quote is stored, a repeated submit sends no request.
        return if (local.session == null) {
            // The option name is the selected offer name when mobile is selected, otherwise null.
            val supp = if (mobileIsSelected) selectedOffer else null
            // sendEmail is passed through as given, including null.
            remote.validateHouseEstimate(local.offerContext.estimateId, selectedOffer, mobileSelectedOptionId = supp, sendEmail = sendEmail)
                .map { saveQuote(it) }
                .ignoreElement()
        } else {
            Completable.complete()
        }
    }

    /**
     * The user is marked as old before the estimate id is replaced, so later quotes use the
     * migrated id.
     */
    private fun migrateAnonymous(newEstimatedId: String): Result<Unit> {
        userMode.markAsOldUser()

        Logger.logInfo(TAG, "Succeed to migrate anonymous")

        local.offerContext = local.offerContext.copy(estimateId = newEstimatedId)

        return Result.success(Unit)
    }

    private fun saveQuote(quote: QuoteResponse): Result<Unit> {
        val subscriptionQuote = QuoteMapper().map(quote)
        local.saveQuote(subscriptionQuote)
        // The second argument is the negation of device eligibility.
        local.session = SubscriptionMapper().toSubscription(subscriptionQuote, !mobileHelper.isDeviceEligible)

        return Result.success(Unit)
    }

    override fun getNavigator(): SubscriptionQuote? {
        return local.session
    }

    companion object {
        private val TAG = NewOfferHouseRepository::class.java.simpleName
    }
}
