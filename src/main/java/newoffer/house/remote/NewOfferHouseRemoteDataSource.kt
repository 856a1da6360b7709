/*
 * Implements the house-offer remote calls over two API clients. requestNewEstimate maps the
 * declaration, variabilities and child count into a price request, runs it on the IO dispatcher,
 * tracks the response and builds an offer context from it. validateHouseEstimate wraps the quote
 * validation call in an Rx Single on the same dispatcher and tracks the selected option on
 * success. Both log failures under a shared tag. Estimation returns its failures inside the
 * Result, while validation also reports them to the optional tracker and emits them as the
 * Single's error.
 */
package newoffer.house.remote

import android.content.Context
import coroutines.CoroutineContextProvider
import app.housing.declaration.DeclarationMapper
import app.housing.declaration.ObveLiaDeclaration
import app.insurance.estimate.OfferBuilder
import app.logging.Logger
import app.network.client.AlohomoraClientHolder.AlohomoraClientException
import app.offer5.NewOfferLocalContext
import app.repository.UserRepository
import app.tracking.estimation.EstimationTracker
import app.user.getAnonymousUserKey
import analytics.EventHandler
import api.QuotesApi
import api.SimulationsApi
import fr.melrovik.melrovikApi.frontOffice.models.EProductBranch
import fr.melrovik.melrovikApi.frontOffice.models.EProductType
import fr.melrovik.melrovikApi.frontOffice.models.ESimulationState
import fr.melrovik.melrovikApi.frontOffice.models.HouseOptionsDto
import fr.melrovik.melrovikApi.frontOffice.models.QuoteResponse
import fr.melrovik.melrovikApi.frontOffice.models.RequestPriceDto
import fr.melrovik.melrovikApi.frontOffice.models.RequestPriceDtoDeclaration
import fr.melrovik.melrovikApi.frontOffice.models.RequestPriceDtoVariability
import fr.melrovik.melrovikApi.frontOffice.models.SimplifiedBusinessPartnerDto
import fr.melrovik.melrovikApi.frontOffice.models.ValidateQuoteDto
import housing.type.HousingType
import hq.usage.HqType
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle
import kotlinx.coroutines.withContext
import offer.context.OfferContext
import variability.HouseVariabilityMapper

class NewOfferHouseRemoteDataSource(
    private val context: Context,
    private val simulationsApi: SimulationsApi,
    private val quotesApi: QuotesApi,
    private val profileRepository: UserRepository,
    private val tracker: EventHandler?,
    private val coroutineDispatchers: CoroutineContextProvider = CoroutineContextProvider(),
) : NewDorlaRexDataSource {

    /**
     * Holds one log tag, the class's simple name, shared by both calls.
     */
    private object LogTag {

        val tag: String = NewOfferHouseRemoteDataSource::class.java.simpleName
    }

    /**
     * Returns RequestPreparationFailure before any network call when the declaration cannot be
     * mapped to a house declaration.
     */
    override suspend fun requestNewEstimate(
        declaration: ObveLiaDeclaration,
        localOfferContext: NewOfferLocalContext,
        offerContext: OfferContext,
        selectedOffer: String,
    ): Result<OfferContext> {
        // Build the API request
        val houseDeclaration = DeclarationMapper.toHouseDeclaration(declaration)
            ?.let(RequestPriceDtoDeclaration::TypeHouseDeclarationDto)
            ?: return Result.failure(AlohomoraClientException.RequestPreparationFailure)

        val houseVariabilities = HouseVariabilityMapper.toHouseDtoList(
            localOfferContext.variabilities,
            localOfferContext.numberOfChildren,
        ).map(RequestPriceDtoVariability::HouseVariability)

        // Renting usage selects the PNO estimate product, and any other usage value gets the MRH
        // estimate.
        val productType = if (declaration.usage == HqType.Renting) {
            EProductType.PnoEstimate
        } else EProductType.MrhEstimate

        // Student housing sets both the Student branch and a fixed business partner code, and
        // other types send null for both. The anonymous key is null when no user is stored.
        val requestPrice = RequestPriceDto(
            productType = productType,
            declaration = houseDeclaration,
            state = ESimulationState.Estimated,
            productBranch = if (declaration.type == HousingType.Student) EProductBranch.Student else null,
            options = HouseOptionsDto(localOfferContext.numberOfChildren),
            variabilities = houseVariabilities,
            businessPartner = if (declaration.type == HousingType.Student)
                SimplifiedBusinessPartnerDto("ALEOSMERRA004")
            else null,
            anonymousUserkey = this.profileRepository.getUser()?.getAnonymousUserKey(),
        )

        // Call the API
        Logger.logVerbose(LogTag.tag, "Api: requestPrice")
        return withContext(coroutineDispatchers.io()) {
            // mapCatching turns any exception from tracking or offer building into a failure, so
            // it is logged below rather than thrown. onFailure passes the Result through
            // unchanged.
            simulationsApi.requestPriceSimulationsV4(requestPrice)
                .mapCatching { success ->
                    EstimationTracker.trackEstimation(success, tracker)
                    OfferBuilder.buildHouseOffer(context, success)
                }
                .onFailure { failure ->
                    Logger.logThrowable(LogTag.tag, failure)
                }
        }
    }

    override fun validateHouseEstimate(
        estimatedId: String,
        selectedOptionId: String,
        mobileSelectedOptionId: String?,
        sendEmail: Boolean?,
    ): Single<QuoteResponse> {
        // Only the selected option is required, and the mobile option and email flag may be null.
        val validateQuoteDto = ValidateQuoteDto(
            selectedOptionId,
            mobileSelectedOptionId = mobileSelectedOptionId,
            sendEmail = sendEmail,
        )

        // rxSingle runs the suspending call on the IO dispatcher once the Single is subscribed.
        // getOrThrow turns a failed Result into the Single's error after it is logged and
        // reported.
        return rxSingle(coroutineDispatchers.io()) {
            quotesApi.validateQuotesV2(estimatedId, validateQuoteDto)
                .mapCatching { response ->
                    EstimationTracker.trackSelectedOption(response, tracker, context)
                    response
                }
                .onFailure { ex ->
                    Logger.logThrowable(LogTag.tag, ex)
                    // Skipped when no tracker was given.
                    tracker?.onError(ex)
                }
                .getOrThrow()
        }
    }
}
