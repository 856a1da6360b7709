/*
 * Builds a motorbike price request from a declaration and returns an RxJava Single that calls the
 * simulations API on a background coroutine context. A declaration the mapper cannot convert fails
 * at once with RequestPreparationFailure, and no network call is made. On a response, the
 * simulation id goes to the tracker before the price-obtained event fires, then OfferBuilder turns
 * the response into an OfferContext. A failure from the API or the builder is logged and then
 * becomes the Single's error.
 */
package app.garnemex

import android.content.Context
import api.SimulationsApi
import coroutines.CoroutineContextProvider
import app.network.client.AlohomoraClientHolder.AlohomoraClientException.RequestPreparationFailure
import app.insurance.estimate.OfferBuilder
import app.logging.Logger
import app.repository.UserRepository
import app.tracking2.TrackerEvent
import app.tracking3.SimulationTracker
import app.user.getAnonymousUserKey
import analytics.EventHandler
import fr.melrovik.melrovikApi.frontOffice.models.EProductType
import fr.melrovik.melrovikApi.frontOffice.models.ESimulationState
import fr.melrovik.melrovikApi.frontOffice.models.EstimateType
import fr.melrovik.melrovikApi.frontOffice.models.RequestPriceDto
import fr.melrovik.melrovikApi.frontOffice.models.RequestPriceDtoDeclaration
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle
import garrelix.GarneMexDeclaration
import garrelix.MotorbikeDeclarationMapper
import offer.context.OfferContext

internal class GarneMexRemoteDataSource(
    private val context: Context,
    private val simulationsApi: SimulationsApi,
    private val profileRepository: UserRepository,
    private val tracker: EventHandler,
    private val coroutineDispatchers: CoroutineContextProvider = CoroutineContextProvider(),
) : GarneMexDataSource {

    override fun requestNewEstimate(
        declaration: GarneMexDeclaration,
    ): Single<OfferContext> {
        // A null mapping result returns early, so the API is never called for a declaration that
        // cannot be converted.
        val motorbikeDeclarationDto = MotorbikeDeclarationMapper.toMotorbikeDeclarationDto(declaration)
            ?: return Single.error(RequestPreparationFailure)

        // With no stored user the key is null and is sent as null in the request.
        val anonymousUserKey = profileRepository.getUser()?.getAnonymousUserKey()
        val requestPriceDto = RequestPriceDto(
            productType = EProductType.MbkEstimate,
            declaration = RequestPriceDtoDeclaration.TypeMotorbikeDeclarationDto(motorbikeDeclarationDto),
            state = ESimulationState.Estimated,
            anonymousUserkey = anonymousUserKey,
        )

        Logger.logVerbose(LogTag.LogTag, "Api: requestPrice")
        // rxSingle is cold, so the request runs only when the Single is subscribed, and it runs
        // again for each new subscription.
        return rxSingle(context = coroutineDispatchers.background()) {
            // The failure is logged once on the Result before getOrThrow, so a failure from either
            // the API or the builder is both logged and emitted as an error.
            simulationsApi.requestPriceSimulationsV2(requestPriceDto = requestPriceDto)
                .mapCatching { estimateType ->
                    trackEstimateResponse(estimateType)
                    // mapCatching turns a builder failure into a failed result.
                    OfferBuilder.buildMotorbikeOffer(
                        context = context,
                        priceResponse = estimateType,
                    )
                }
                .also { result ->
                    result.exceptionOrNull()
                        ?.let { throwable -> Logger.logThrowable(LogTag.LogTag, throwable) }
                }
                .getOrThrow()
        }
    }

    private fun trackEstimateResponse(estimateType: EstimateType) {
        // Every branch reads the same idReference path, and a missing estimation or info yields
        // null, which still overwrites any id the tracker held before.
        val simulationId = when (estimateType) {
            is EstimateType.CarEstimateType ->
                estimateType.value.estimation?.adnSimulationInfo?.idReference
            is EstimateType.HouseEstimateType ->
                estimateType.value.estimation?.adnSimulationInfo?.idReference
            is EstimateType.PhoneEstimateType ->
                estimateType.value.estimation?.adnSimulationInfo?.idReference
            is EstimateType.MotorbikeEstimateType ->
                estimateType.value.estimation?.adnSimulationInfo?.idReference
        }

        (tracker as? SimulationTracker)?.simulationId = simulationId
        // The event is sent after the id is assigned, so a SimulationTracker reports it with this
        // simulation's id, while other handlers only receive the event.
        tracker.track(TrackerEvent.simulationPriceObtained)
    }

    /**
     * The tag is the class's simple name, set once when this object is first used.
     */
    private object LogTag {
        val LogTag: String = GarneMexRemoteDataSource::class.java.simpleName
    }
}
