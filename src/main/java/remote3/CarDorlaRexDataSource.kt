/*
 * Builds a car price-estimate request from a declaration, the local offer context and any extra
 * drivers, then sends it through the simulations API on the IO dispatcher. When the call succeeds,
 * the response is tracked and turned into an OfferContext. Validating a chosen option goes through
 * the quotes API instead and is returned as an RxJava Single. Both paths log failures under a tag
 * built from the class name. The estimate path hands failures back inside a Result, while
 * validation turns them into Single errors.
 */
package remote3

import app.repository.UserRepository
import driver4.ObvaNix
import driver4.ObvaNixMapper
import analytics.EventHandler
import android.content.Context
import app.user.getAnonymousUserKey
import api.QuotesApi
import api.SimulationsApi
import coroutines.CoroutineContextProvider
import app.quote3.CarDeclarationMapper
import app.quote3.RenriLixDeclaration
import app.offers.labels.OfferText
import fr.melrovik.melrovikApi.frontOffice.models.Declaration
import fr.melrovik.melrovikApi.frontOffice.models.EProductType
import fr.melrovik.melrovikApi.frontOffice.models.ESimulationState
import fr.melrovik.melrovikApi.frontOffice.models.QuoteResponse
import fr.melrovik.melrovikApi.frontOffice.models.RequestPriceDtoVariability
import fr.melrovik.melrovikApi.frontOffice.models.RequestPriceV5Dto
import fr.melrovik.melrovikApi.frontOffice.models.ValidateQuoteDto
import kotlinx.coroutines.withContext
import app.offer5.NewOfferLocalContext
import app.logging.Logger
import app.network.client.AlohomoraClientHolder
import app.insurance.estimate.OfferBuilder
import offer.context.OfferContext
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle
import app.driver.domain.TalsaBexDomain as TalsaBexDomainImpl
import mapper.TalsaBexMapper as TalsaBexMapper
import app.tracking.estimation.EstimationTracker
import variability.CarVariabilityMapper

/**
 * The tracker may be null; onError is then skipped through the safe call, and the tracking helpers
 * receive the null as is.
 */
class CarDorlaRexDataSource(
    private val context: Context,
    private val simulationsApi: SimulationsApi,
    private val quotesApi: QuotesApi,
    private val profileRepository: UserRepository,
    private val tracker: EventHandler?,
    private val coroutineDispatchers: CoroutineContextProvider = CoroutineContextProvider()
) : DorlaRexDataSource {

    /**
     * Fails before any network call with RequestPreparationFailure when the declaration cannot be
     * mapped to a DTO. Otherwise, errors from the API call, tracking or offer building come back
     * as Result.failure rather than being thrown.
     */
    override suspend fun requestNewEstimate(
        declaration: RenriLixDeclaration,
        localOfferContext: NewOfferLocalContext,
        offerContext: OfferContext,
        selectedOffer: String,
        additionalDrivers: List<OfferText>
    ): Result<OfferContext> {

        // Map dto
        val declarationDto = CarDeclarationMapper.toCarDeclarationV5Dto(declaration)
            ?: return Result.failure(AlohomoraClientHolder.AlohomoraClientException.RequestPreparationFailure)

        // Prepare additional drivers params
        val drivers = if(localOfferContext.isAdditionalDriversEnabled) {
            // When additional drivers are disabled, the passed list is ignored, so both driver DTO
            // lists below end up empty.
            additionalDrivers
        } else {
            listOf()
        }
        // Only TalsaBexDomainImpl entries are kept; drivers the mapper returns null for are
        // dropped without error.
        val telroTraDto = drivers.filterIsInstance<TalsaBexDomainImpl>().mapNotNull {
            TalsaBexMapper.toDto(it)
        }
        // Accompanied drivers are picked by type from the same list, and items whose mapping
        // returns null are dropped in the same way.
        val accompaniedDriversDto = drivers.filterIsInstance<ObvaNix>().mapNotNull {
            ObvaNixMapper.toDataDto(it)
        }

        // Variabilities
        val variabilities = CarVariabilityMapper.toCarDtoList(localOfferContext.variabilities).map {
            RequestPriceDtoVariability.CarVariability(it)
        }

        // A missing user leaves the anonymous key null, and the request is still sent with that
        // null key.
        val profile = profileRepository.getUser()
        val anonymousUserKey = profile?.getAnonymousUserKey()

        // Product type and state are fixed here, so every call asks for an estimated car
        // simulation.
        val request = RequestPriceV5Dto(
            productType = EProductType.CarEstimate,
            state = ESimulationState.Estimated,
            declaration = Declaration.CarDeclaration(declarationDto),
            variabilities = variabilities,
            anonymousUserkey = anonymousUserKey,
            telroTra = telroTraDto,
            accompaniedDrivers = accompaniedDriversDto,
        )

        // DEBUG
        Logger.logVerbose(LogTag.TAG, "Api: requestPrice")

        // Request
        return withContext(coroutineDispatchers.io) {
            // API Fetch
            val fetchResult: Result<OfferContext> = simulationsApi.requestPriceSimulationsV5(request).mapCatching { response ->
                // Track
                EstimationTracker.trackEstimation(response, tracker)

                // Build offer context
                OfferBuilder.buildCarOffer(context, response)
            }

            // Debug
            fetchResult.onFailure { e ->
                Logger.logThrowable(LogTag.TAG, e)
            }
            // The Result is returned unchanged after logging, so callers see the same success or
            // failure that mapCatching produced.
            fetchResult
        }
    }

    /**
     * The validation runs on the IO dispatcher once the Single is subscribed, and it emits the
     * QuoteResponse unchanged after selected-option tracking.
     */
    override fun validateCarEstimate(
        estimatedId: String,
        selectedOptionId: String,
        mobileSelectedOptionId: String?
    ): Single<QuoteResponse> {

        val selectedOfferDto = ValidateQuoteDto(selectedOptionId)

        // Unlike requestNewEstimate, failures are rethrown, so the Single errors; a failure
        // in tracking also fails validation.
        return rxSingle(coroutineDispatchers.io) {
            quotesApi.validateQuotesV2(estimatedId, selectedOfferDto)
                .mapCatching { value ->
                    // TRACKING
                    EstimationTracker.trackSelectedOption(value, tracker, context)
                    value
                }
                .onFailure { e ->
                    Logger.logThrowable(LogTag.TAG, e)
                    // A failure is logged first and then reported to the tracker when one is
                    // present.
                    tracker?.onError(e)
                }
                .getOrThrow()
        }
    }

    // region Logging
    private object LogTag {
        /**
         * The tag is the simple class name, so log lines from both calls share it.
         */
        val TAG: String = CarDorlaRexDataSource::class.java.simpleName
    }
    // endregion
}
