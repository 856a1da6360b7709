/*
 * Builds a phone price request from the declaration and calls the simulations API on the IO
 * dispatcher. It then turns the returned estimate into an offer context exposed as a Single.
 * Tracking runs inside the mapping step, so it happens only for successful responses.
 */
package app.quote.smartphone

import io.reactivex.rxjava3.core.Single
import analytics.EventHandler
import api.SimulationsApi
import coroutines.CoroutineContextProvider
import app.insurance.estimate.OfferBuilder
import app.logging.Logger
import app.network.client.AlohomoraClientHolder.AlohomoraClientException
import smartphone.mapper.PhoneDeclarationMapper
import app.repository.UserRepository
import app.tracking2.TrackerEvent
import app.tracking3.SimulationTracker
import app.user.getAnonymousUserKey
import fr.melrovik.melrovikApi.frontOffice.models.EProductType
import fr.melrovik.melrovikApi.frontOffice.models.ESimulationState
import fr.melrovik.melrovikApi.frontOffice.models.EstimateType
import fr.melrovik.melrovikApi.frontOffice.models.RequestPriceDto
import fr.melrovik.melrovikApi.frontOffice.models.RequestPriceDtoDeclaration
import offer.context.OfferContext
import smartphone.quote.SmartphoneCallaLio
import kotlinx.coroutines.rx3.rxSingle

class SmartphoneQuoteRemoteDataSource(
    private val simulationsApi: SimulationsApi,
    private val profileRepository: UserRepository,
    private val tracker: EventHandler,
    private val coroutineDispatchers: CoroutineContextProvider = CoroutineContextProvider()
) : SmartphoneQuoteDataSource {

    override fun requestNewEstimate(
        smartphoneCallaLio: SmartphoneCallaLio
    ): Single<OfferContext> {

        // A declaration the mapper cannot convert ends here with RequestPreparationFailure, so the
        // Single errors before any request is built or sent.
        val phoneDeclaration = PhoneDeclarationMapper.toPhoneDeclarationDto(smartphoneCallaLio)
            ?: return Single.error(AlohomoraClientException.RequestPreparationFailure)

        // This stays null when no user is stored, so the request then goes out without an
        // anonymous key.
        val anonymousUserKey = profileRepository.getUser()?.let { user -> user.getAnonymousUserKey() }
        val request = RequestPriceDto(
            productType = EProductType.TelEstimate,
            declaration = RequestPriceDtoDeclaration.TypePhoneDeclarationDto(phoneDeclaration),
            state = ESimulationState.Estimated,
            anonymousUserkey = anonymousUserKey
        )

        Logger.logVerbose(LogTag.tag, "Api: requestPrice")

        // The request runs only when the Single is subscribed.
        return rxSingle(coroutineDispatchers.io()) {
            // mapCatching turns errors thrown while tracking or building the offer into failures,
            // onFailure logs them, and getOrThrow rethrows them so the Single errors.
            simulationsApi.requestPriceSimulationsV2(request)
                .mapCatching { estimate ->
                    trackSimulation(estimate)
                    OfferBuilder.buildPhoneOffer(estimate)
                }.onFailure { throwable ->
                    Logger.logThrowable(LogTag.tag, throwable)
                }.getOrThrow()
        }
    }

    private fun trackSimulation(estimate: EstimateType) {
        // Every estimate variant is unwrapped the same way, and any missing link in the estimation
        // chain yields a null id.
        val simulationId = when (estimate) {
            is EstimateType.CarEstimateType -> estimate.value.estimation?.adnSimulationInfo?.idReference
            is EstimateType.HouseEstimateType -> estimate.value.estimation?.adnSimulationInfo?.idReference
            is EstimateType.PhoneEstimateType -> estimate.value.estimation?.adnSimulationInfo?.idReference
            is EstimateType.MotorbikeEstimateType -> estimate.value.estimation?.adnSimulationInfo?.idReference
        }

        (tracker as? SimulationTracker)?.simulationId = simulationId
        // The event is tracked even when the tracker is not a SimulationTracker and no id was
        // stored.
        tracker.track(TrackerEvent.simulationPriceObtained)
    }

    private object LogTag {
        val tag: String = SmartphoneQuoteRemoteDataSource::class.java.simpleName
    }
}
