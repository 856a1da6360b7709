/*
 * Requests motorbike price estimates and turns a chosen option into a quote over the network. Each
 * API call runs inside an RxJava Single on the IO dispatcher. requestNewEstimate maps the
 * declaration and variabilities to DTOs, calls the simulations API, records the simulation id and
 * a tracking event, then builds the offer. validateMotoEstimate sends the selected option, records
 * the quote id and analytics parameters, and turns any failure into a Single error after logging
 * it. The tracker may be null, and ids are recorded only when it is a QuoteIdTracker.
 */
package offer.remote

import android.content.Context
import analytics.EventHandler
import api.QuotesApi
import api.SimulationsApi
import coroutines.CoroutineContextProvider
import app.housing2.AnalyticsParam
import app.housing2.FurnishingLabelMapper
import app.insurance.estimate.OfferBuilder
import app.insurance3.OfferVariability
import app.logging.Logger
import app.network.client.AlohomoraClientHolder.AlohomoraClientException
import app.repository.UserRepository
import app.text2.formatCurrency
import app.tracking2.TrackerEvent
import app.tracking3.QuoteIdTracker
import app.user.getAnonymousUserKey
import fr.melrovik.melrovikApi.frontOffice.models.EProductType
import fr.melrovik.melrovikApi.frontOffice.models.ESimulationState
import fr.melrovik.melrovikApi.frontOffice.models.EstimateType
import fr.melrovik.melrovikApi.frontOffice.models.MotorbikeVariabilityDto
import fr.melrovik.melrovikApi.frontOffice.models.QuoteResponse
import fr.melrovik.melrovikApi.frontOffice.models.RequestPriceDto
import fr.melrovik.melrovikApi.frontOffice.models.RequestPriceDtoDeclaration
import fr.melrovik.melrovikApi.frontOffice.models.RequestPriceDtoVariability
import fr.melrovik.melrovikApi.frontOffice.models.ValidateQuoteDto
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle
import garrelix.GarneMexDeclaration
import garrelix.MotorbikeDeclarationMapper
import offer.context.OfferContext
import variability.MotorbikeVariabilityMapper

class OfferMotoRemoteDataSource(
    private val context: Context,
    private val simulationsApi: SimulationsApi,
    private val quotesApi: QuotesApi,
    private val profileRepository: UserRepository,
    private val tracker: EventHandler?,
    private val coroutineDispatchers: CoroutineContextProvider = CoroutineContextProvider()
) {

    fun requestNewEstimate(declaration: GarneMexDeclaration, variabilities: List<OfferVariability>): Single<OfferContext> {
        val motorbikeDeclarationDto = MotorbikeDeclarationMapper.toMotorbikeDeclarationDto(declaration)
        // If the declaration cannot be mapped, no network call is made and the Single fails at
        // once instead of throwing.
        if (motorbikeDeclarationDto == null) {
            return Single.error(AlohomoraClientException.RequestPreparationFailure)
        }
        val variabilitiesDto: List<MotorbikeVariabilityDto> = MotorbikeVariabilityMapper.toMotorbikeDtoList(variabilities)
        // Each mapped DTO is wrapped in the motorbike variant, so an empty variability list sends
        // an empty list.
        val variabilityDtoList: List<RequestPriceDtoVariability> = variabilitiesDto
                .map { RequestPriceDtoVariability.MotorbikeVariability(it) }

        val requestPriceDto = RequestPriceDto(
                productType = EProductType.MbkEstimate,
                declaration = RequestPriceDtoDeclaration.TypeMotorbikeDeclarationDto(motorbikeDeclarationDto),
                state = ESimulationState.Estimated,
                variabilities = variabilityDtoList,
                anonymousUserkey = profileRepository.getUser()?.getAnonymousUserKey()
        )
        Logger.logVerbose(TAG, "Api: requestPrice")
        // The block runs only when the Single is subscribed. getOrThrow turns a failed Result into
        // the Single's error.
        return rxSingle(coroutineDispatchers.io) {
            simulationsApi.requestPriceSimulationsV2(requestPriceDto)
                    .mapCatching { response ->
                        trackEstimateResponse(response)
                        // Because this runs in mapCatching, an exception from tracking or from
                        // building the offer also becomes a failure, which is then logged below.
                        OfferBuilder.buildMotorbikeOffer(context, response)
                    }
                    .onFailure { t -> Logger.logThrowable(TAG, t) }
                    .getOrThrow()
        }
    }

    fun validateMotoEstimate(
        estimatedId: String,
        selectedOptionId: String
    ): Single<QuoteResponse> {
        val quoteBody = ValidateQuoteDto(
                selectedOptionId = selectedOptionId
        )
        return rxSingle(coroutineDispatchers.io) {
            quotesApi.validateQuotesV2(estimatedId, quoteBody)
                    .mapCatching { quote ->
                        trackQuote(quote)
                        quote
                    }
                    .onFailure { t ->
                        Logger.logThrowable(TAG, t)
                        // Unlike the estimate path, validation errors are also reported to the
                        // tracker.
                        tracker?.onError(t)
                    }
                    .getOrThrow()
        }
    }

    private fun trackEstimateResponse(response: EstimateType) {
        // The when covers the four EstimateType variants and reads the same nested field from
        // each. A missing estimation gives a null id, and that null is still passed to
        // applySimulationId.
        val simulationId = when (response) {
            is EstimateType.CarEstimateType -> {
                response.value.estimation?.adnSimulationInfo
            }
            is EstimateType.HouseEstimateType -> {
                response.value.estimation?.adnSimulationInfo
            }
            is EstimateType.PhoneEstimateType -> {
                response.value.estimation?.adnSimulationInfo
            }
            is EstimateType.MotorbikeEstimateType -> {
                response.value.estimation?.adnSimulationInfo
            }
        }?.idReference
        (tracker as? QuoteIdTracker)?.applySimulationId(simulationId)

        // Tracked even when no simulation id was found.
        tracker?.track(TrackerEvent.simulationPriceObtained)
    }

    private fun trackQuote(quote: QuoteResponse) {
        // Only the GarreLix variant is tracked. Any other response skips both the quote id and the
        // event.
        val garreLixDto = (quote as? QuoteResponse.GarreLix)?.value
        garreLixDto?.let { dto ->
            (tracker as? QuoteIdTracker)?.quoteId = dto.adnDevisInfo?.idReference

            val code = dto.selectedOption.id
            // When labelForCode has no entry for the code, the label sent is an empty string.
            val label = FurnishingLabelMapper.labelForCode(code)?.toInt()?.let(context::getString) ?: ""
            // A missing monthly or yearly price is reported as 0.0, formatted like a real price.
            val monthlyPrice = dto.selectedOption.monthly?.price ?: 0.0
            val annualPrice = dto.selectedOption.yearly?.price ?: 0.0

            val params = listOf<AnalyticsParam>(AnalyticsParam.StringParam(AnalyticsParam.AnalyticsKey.Code, code), AnalyticsParam.StringParam(AnalyticsParam.AnalyticsKey.Label, label), AnalyticsParam.StringParam(AnalyticsParam.AnalyticsKey.MonthlyPrice, monthlyPrice.formatCurrency()), AnalyticsParam.StringParam(AnalyticsParam.AnalyticsKey.AnnualPrice, annualPrice.formatCurrency()))

            // The list is spread as varargs, so the four parameters go in the order built above.
            tracker?.track(TrackerEvent.QUOTE_SAVED, *params.toTypedArray())
        }
    }

    private companion object {
        /**
         * Used as the log tag for every Logger call here.
         */
        val TAG: String = OfferMotoRemoteDataSource::class.java.simpleName
    }
}
