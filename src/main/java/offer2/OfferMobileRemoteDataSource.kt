/*
 * Implements the phone offer source over the simulations and quotes APIs. Each call runs on the IO
 * dispatcher through rxSingle, so Rx callers get a Single. An estimate request maps the
 * declaration, posts a price request, records tracking data and builds the phone offer. Validation
 * posts the chosen option for an estimate id and tracks the selection. Failures in either path are
 * logged and come out as the Single's error.
 */
package offer2


import io.reactivex.rxjava3.core.Single

import android.content.Context

import app.insurance.estimate.OfferBuilder
import app.network.client.AlohomoraClientHolder
import app.housing2.AnalyticsParam
import app.housing2.FurnishingLabelMapper
import app.logging.Logger
import app.repository.UserRepository
import app.text2.formatCurrency
import app.tracking2.TrackerEvent
import app.tracking3.QuoteIdTracker
import app.user.getAnonymousUserKey

import analytics.EventHandler

import api.QuotesApi
import api.SimulationsApi

import coroutines.CoroutineContextProvider

import fr.melrovik.melrovikApi.frontOffice.models.ESimulationState
import fr.melrovik.melrovikApi.frontOffice.models.EProductType
import fr.melrovik.melrovikApi.frontOffice.models.EstimateType
import fr.melrovik.melrovikApi.frontOffice.models.QuoteResponse
import fr.melrovik.melrovikApi.frontOffice.models.RequestPriceDto
import fr.melrovik.melrovikApi.frontOffice.models.RequestPriceDtoDeclaration
import fr.melrovik.melrovikApi.frontOffice.models.ValidateQuoteDto

import offer.context.OfferContext

import smartphone.mapper.PhoneDeclarationMapper
import smartphone.quote.SmartphoneCallaLio
import kotlinx.coroutines.rx3.rxSingle

class OfferMobileRemoteDataSource(
    private val context: Context,
    private val simulationsApi: SimulationsApi,
    private val quotesApi: QuotesApi,
    private val profileRepository: UserRepository,
    private val tracker: EventHandler?,
    private val coroutineDispatchers: CoroutineContextProvider = CoroutineContextProvider()
) : OfferDataSource {

    private companion object {
        private val TAG = OfferMobileRemoteDataSource::class.java.simpleName
    }

    override fun requestNewEstimate(declaration: SmartphoneCallaLio): Single<OfferContext> {
        // When the mapper cannot convert the declaration and returns null, the Single fails at
        // once with RequestPreparationFailure and no network call is made.
        val phoneDeclaration = PhoneDeclarationMapper.toPhoneDeclarationDto(declaration) ?: return Single.error(
            AlohomoraClientHolder.AlohomoraClientException.RequestPreparationFailure
        )

        // The anonymous user key is sent as null when the repository returns no user.
        val requestBody = RequestPriceDto(
            productType = EProductType.TelEstimate,
            declaration = RequestPriceDtoDeclaration.TypePhoneDeclarationDto(phoneDeclaration),
            state = ESimulationState.Estimated,
            anonymousUserkey = profileRepository.getUser()?.getAnonymousUserKey()
        )

        Logger.logVerbose(TAG, "Api: requestPrice")

        // The API returns a Kotlin Result. mapCatching turns any exception thrown by tracking or
        // offer building into a failure. That failure is logged and then rethrown by getOrThrow,
        // so the Single errors.
        return rxSingle(coroutineDispatchers.io()) {
            simulationsApi.requestPriceSimulationsV2(requestBody)
                .mapCatching { remoteOfferResponse ->
                    trackEstimateResponse(remoteOfferResponse)
                    // Tracking runs before the offer is built, so the price-obtained event has
                    // already been sent even if building then fails.
                    OfferBuilder.buildPhoneOffer(remoteOfferResponse)
                }
                .onFailure { Logger.logThrowable(TAG, it) }
                .getOrThrow()
        }
    }

    override fun validateMobileEstimate(estimatedId: String, selectedOptionId: String): Single<QuoteResponse> {
        val validateQuoteDto = ValidateQuoteDto(selectedOptionId)

        return rxSingle(coroutineDispatchers.io()) {
            quotesApi.validateQuotesV2(
                estimatedId,
                validateQuoteDto
            ).mapCatching { validatedQuoteResponse ->
                trackQuoteSelection(validatedQuoteResponse)
                validatedQuoteResponse
            }.onFailure {
                Logger.logThrowable(TAG, it)
                tracker?.onError(it)
            }.getOrThrow()
        }
    }

    /**
     * Reads the simulation reference id from whichever of the four estimate variants arrived. The
     * id stays null when the estimation or its simulation info is absent.
     */
    private fun trackEstimateResponse(response: EstimateType) {
        val simulationId = when (response) {
            is EstimateType.CarEstimateType -> response.value.estimation?.adnSimulationInfo?.idReference
            is EstimateType.HouseEstimateType -> response.value.estimation?.adnSimulationInfo?.idReference
            is EstimateType.PhoneEstimateType -> response.value.estimation?.adnSimulationInfo?.idReference
            is EstimateType.MotorbikeEstimateType -> response.value.estimation?.adnSimulationInfo?.idReference
        }
        (tracker as? QuoteIdTracker)?.applySimulationId(simulationId)
        // This event is tracked even when no id was found or the tracker is not a QuoteIdTracker;
        // those cases only skip storing the id.
        tracker?.track(TrackerEvent.simulationPriceObtained)
    }

    /**
     * Only phone quotes are tracked, and any other QuoteResponse variant leaves the tracker
     * untouched. Inside let, quote is the unwrapped phone quote value and shadows the parameter.
     */
    private fun trackQuoteSelection(quote: QuoteResponse) {
        (quote as? QuoteResponse.PhoneQuote)?.value?.let { quote ->
            (tracker as? QuoteIdTracker)?.quoteId = quote.adnDevisInfo?.idReference

            val params = mutableListOf<AnalyticsParam>()
            val code = quote.selectedOption.id
            // The label is empty when the code has no mapped string resource.
            val label = FurnishingLabelMapper.labelForCode(code)?.let { context.getString(it) }.orEmpty()
            // A missing price is reported as zero: with no yearly option, for example, 0.0 goes
            // through formatCurrency.
            val monthlyPrice = quote.selectedOption.monthly?.price ?: 0.0
            val annualPrice = quote.selectedOption.yearly?.price ?: 0.0

            params += AnalyticsParam.StringParam(AnalyticsParam.AnalyticsKey.Code, code)
            params += AnalyticsParam.StringParam(AnalyticsParam.AnalyticsKey.Label, label)
            params += AnalyticsParam.StringParam(AnalyticsParam.AnalyticsKey.MonthlyPrice, monthlyPrice.formatCurrency())
            params += AnalyticsParam.StringParam(AnalyticsParam.AnalyticsKey.AnnualPrice, annualPrice.formatCurrency())
            // The parameters are sent in the order code, label, monthly price, annual price.
            tracker?.track(TrackerEvent.memoDownloaded, *params.toTypedArray())
        }
    }
}
