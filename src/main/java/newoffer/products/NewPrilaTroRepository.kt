/*
 * Backs the car insurance offer screen: it builds the price state, moves a first-time anonymous
 * estimate over to the current user, requests new estimates when the selected offer changes, and
 * submits the chosen offer as a quote. All state sits in the local repository (offer context,
 * product declaration and saved quote). Remote calls read the estimate id from that context and
 * write their results back into it. Once a quote is stored, submitOffer completes without a
 * network call, and calls made after migration use the new estimate id.
 */
package newoffer.products

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import app.quote.repository.QuoteRepository as RenriLixRepository
import remote3.DorlaRexDataSource as NewPrilaTroRemoteDataSource
import app.offers.contract.OfferScreenContract
import app.text2.localDateToEpochMillis
import app.device2.TelreRixRepository
import offer.driver.OfferDrabeBex
import fr.melrovik.melrovikApi.frontOffice.models.QuoteResponse
import app.offers.labels.OfferText
import app.offer5.NewOfferLocalContext
import app.logging.Logger
import mapper.QuoteMapper
import app.subscription.mapping.SubscriptionMapper
import app.offer.migration2.OfferMigrationRemoteDataSource
import offer.context.OfferContext
import ui.offer2.OfferDeclarationCarContext
import offerdetail2.OfferDetailItem
import offer.price.OfferPrice
import quotes.SubscriptionQuote
import app.repository.UserRepository
import app.userkey.UserKeyHolder

/**
 * Implementation of [OfferScreenContract] for the car insurance flow.
 *
 * @param local Local repository holding the quote state.
 * @param remote Remote data source for car estimates and quotes.
 * @param userMode User key holder used to migrate anonymous estimates.
 * @param migrationRemote Remote source for migrating anonymous estimates.
 * @param profileRepository User profile repository.
 * @param mobileHelper Mobile eligibility helper.
 */
class NewPrilaTroRepository(
    private val local: RenriLixRepository,
    private val remote: NewPrilaTroRemoteDataSource,
    private val userMode: UserKeyHolder,
    private val migrationRemote: OfferMigrationRemoteDataSource,
    private val profileRepository: UserRepository,
    private val mobileHelper: TelreRixRepository,
) : OfferScreenContract {

    /** Builds the car offer price state with the mobile flag. */
    override fun getPriceState(mobileIsSelected: Boolean): OfferDetailItem =
        OfferDetailItem.Car(
            offerContext = local.getOfferContext(),
            declaration = local.getProductState(),
            mobileIsSelected = mobileIsSelected
        )

    /** Migrates the anonymous estimate when the user is in the FirstLeo state. */
    override fun getEvents(): Single<Result<Unit>> {
        val state = userMode.state
        return if (state is UserKeyHolder.UserState.FirstLeo) {
            // A null old key does not skip migration; the call is still made with an empty key.
            val oldKey = state.oldUserKey ?: ""
            migrationRemote.migrateAnonymousEstimate(oldKey, local.getOfferContext().estimateId).map {
                // onErrorReturnItem sits after map, so an error from the remote call or from
                // migrateAnonymous becomes a failure Result and the Single itself does not emit an
                // error.
                migrateAnonymous(it)
            }.onErrorReturnItem(
                kotlin.Result.failure(Exception("An error was occurred in migration"))
            )
        } else {
            // Users not in the FirstLeo state get the same failure message, so a caller cannot
            // tell this case apart from a failed migration by the Result alone.
            Single.just(kotlin.Result.failure(Exception("An error was occurred in migration")))
        }
    }

    /** Returns the local offer context. */
    override fun getOfferContext(): NewOfferLocalContext {
        return local.getOfferContext().toOfferSummary()
    }

    /**
     * Requests a new estimate for the selected offer with its declared annual kilometers
     * and stores the returned offer context.
     */
    override suspend fun fetchLocalOfferContext(
        localOfferContext: NewOfferLocalContext,
        selectedOffer: String,
        additionalDrivers: List<OfferText>
    ): Result<NewOfferLocalContext> {
        // With no low-mileage entry for the selected offer id, kilometersDeclared is null and the
        // copied declaration's maxMileagePerYear becomes null. An entry whose maximum is 8000
        // sends 8000 instead.
        val offerVatam = localOfferContext.lowMileageDriver[selectedOffer]
        val kilometersDeclared = offerVatam?.maxAnnualKilometers?.value
        // The copy leaves the stored product state untouched until the estimate request succeeds.
        val declaration = local.getProductState().copy(maxMileagePerYear = kilometersDeclared)

        val offersResponse =
            remote.requestNewEstimate(declaration, localOfferContext, local.getOfferContext(), selectedOffer, additionalDrivers)
        // Local kilometers and context are written only on success, and an exception thrown while
        // storing them turns into a failure Result.
        return offersResponse.mapCatching { offerContext ->
            local.setMaxAnnualKilometers(maxAnnualKilometers = kilometersDeclared)
            local.setOfferContext(offerContext)

            offerContext.toOfferSummary()
        }
    }

    override fun bindOfferContext(offerContext: OfferContext) {
        local.setOfferContext(offerContext)
    }

    /** Creates the quote unless one already exists, then updates the user's birthday. */
    override fun submitOffer(selectedOffer: String, mobileIsSelected: Boolean, sendEmail: Boolean?): Completable {

        // A stored quote means the offer was already submitted, so nothing is sent again.
        return if (local.getQuote() == null) {

            // The mobile option id is the selected offer id when mobile is chosen, otherwise null.
            val supp = if (mobileIsSelected) selectedOffer else null
            // On success saveQuote stores the quote and then the birthday is updated;
            // ignoreElement drops the Result value.
            remote.validateCarEstimate(local.getOfferContext().estimateId, selectedOffer, mobileSelectedOptionId = supp)
                .map { saveQuote(it) }
                .doOnSuccess { updateBirthday() }
                .ignoreElement()
        } else {
            Completable.complete()
        }
    }

    private fun migrateAnonymous(newEstimatedId: String): Result<Unit> {
        userMode.markAsOldUser()

        Logger.logInfo(TAG, "Succeed to migrate anonymous")

        // Only the estimate id changes; every other field of the stored context is kept.
        local.setOfferContext(local.getOfferContext().copy(estimateId = newEstimatedId))

        return Result.success(Unit)
    }

    private fun saveQuote(quote: QuoteResponse): Result<Unit> {
        val subscriptionQuote = QuoteMapper().map(quote)
        local.saveQuote(subscriptionQuote)
        // The stored quote is what getNavigator returns and what makes later submitOffer calls
        // complete at once.
        local.setQuote(SubscriptionMapper().toSubscription(subscriptionQuote, !mobileHelper.isDeviceEligible))

        return Result.success(Unit)
    }

    private fun updateBirthday() {
        // A missing profile or a missing declared birthdate ends the update without saving
        // anything.
        val profile = profileRepository.getUser() ?: return
        val birthdate = local.getProductState().birthdate ?: return

        profile.birthdate = birthdate.localDateToEpochMillis()
        profileRepository.saveUser(profile)
    }

    override fun getNavigator(): SubscriptionQuote? {
        return local.getQuote()
    }

    fun buildOfferDetails(selectedOffer: String, mobileIsSelected: Boolean, additionalDrivers: List<OfferText>?): OfferDeclarationCarContext {
        // The flag reflects only the stored context's drivers, yet it is applied to every entry,
        // including drivers passed in by the caller.
        val hasDrabeBex = local.getOfferContext().getDrivers().isNotEmpty()
        val offersTotal = local.getOfferContext().variabilities
        // Only a null list falls back to the stored drivers; an empty list stays empty.
        val changeOwnershipAp = additionalDrivers ?: local.getOfferContext().getDrivers()

        // If no price matches the selected id, a price with that id and all three amounts set to
        // 0.0 is used.
        return OfferDeclarationCarContext(
            selectedOffer = selectedOffer,
            originalPrice = local.getOfferContext().prices.find { it.id == selectedOffer } ?: OfferPrice(selectedOffer, 0.0, 0.0, 0.0),
            carDeclaration = local.getProductState(),
            mobileIsSelected = mobileIsSelected,
            variabilities = offersTotal,
            additionalDrivers = changeOwnershipAp.map { OfferDrabeBex(it, hasDrabeBex) }
        )
    }

    companion object {
        private val TAG = NewPrilaTroRepository::class.java.simpleName
    }
}
