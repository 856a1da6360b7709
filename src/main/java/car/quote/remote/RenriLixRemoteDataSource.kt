/*
 * Requests a car price estimate from the simulations API and turns the answer into an offer
 * context. requestNewEstimate maps the declaration to a V5 price request, then runs the call in a
 * coroutine on the IO dispatcher, wrapped as an Rx Single. Each successful response first passes
 * through processResponse, which records the simulation id and a tracking event. Only after that
 * is the response built into an offer.
 */
package car.quote.remote

import analytics.EventHandler
import android.content.Context
import api.SimulationsApi
import coroutines.CoroutineContextProvider
import app.insurance.estimate.OfferBuilder
import app.logging.Logger
import app.network.client.AlohomoraClientHolder
import app.quote3.CarDeclarationMapper
import app.quote3.RenriLixDeclaration
import app.repository.UserRepository
import app.tracking2.TrackerEvent
import app.tracking3.SimulationTracker
import app.user.getAnonymousUserKey
import fr.melrovik.melrovikApi.frontOffice.models.Declaration
import fr.melrovik.melrovikApi.frontOffice.models.EProductType
import fr.melrovik.melrovikApi.frontOffice.models.ESimulationState
import fr.melrovik.melrovikApi.frontOffice.models.EstimateType
import fr.melrovik.melrovikApi.frontOffice.models.RequestPriceV5Dto
import io.reactivex.rxjava3.core.Single
import offer.context.OfferContext
import kotlinx.coroutines.rx3.rxSingle

class RenriLixRemoteDataSource(
    private val context: Context,
    private val tracker: EventHandler,
    private val api: SimulationsApi,
    private val profileRepository: UserRepository,
    private val coroutineDispatchers: CoroutineContextProvider = CoroutineContextProvider()
) : IRenriLixRemoteDataSource {

    override fun requestNewEstimate(declaration: RenriLixDeclaration): Single<OfferContext> {
        // If the mapper cannot convert the declaration, an error Single is returned at once and no
        // request is sent.
        val carDeclaration = CarDeclarationMapper.toCarDeclarationV5Dto(declaration)
            ?: return Single.error(AlohomoraClientHolder.AlohomoraClientException.RequestPreparationFailure)
        // This is null when no user is stored, and the request is still sent with a null key.
        val userKey = profileRepository.getUser()?.getAnonymousUserKey()
        val requestPriceV5Dto = RequestPriceV5Dto(
            productType = EProductType.CarEstimate,
            state = ESimulationState.Estimated,
            declaration = Declaration.CarDeclaration(carDeclaration),
            anonymousUserkey = userKey
        )

        Logger.logVerbose(TAG, "Api: requestPrice")
        // rxSingle starts the coroutine only on subscription, so nothing is sent until the
        // returned Single is subscribed to.
        return rxSingle(coroutineDispatchers.io) {
            // Failures from the call, the tracking or the offer building are logged, then rethrown
            api.requestPriceSimulationsV5(requestPriceV5Dto).mapCatching {
                // Tracking runs before offer building, so the price event is recorded even if
                // building the offer then throws.
                processResponse(it)
                OfferBuilder.buildCarOffer(context, it)
            }.onFailure {
                Logger.logThrowable(TAG, it)
            }.getOrThrow()
        }
    }

    private fun processResponse(response: EstimateType) {
        // The when covers every estimate kind. An estimate without an estimation gives null info,
        // and so a null simulation id.
        val adnSimulationInfo = when(response) {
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
        }
        (tracker as? SimulationTracker)?.simulationId = adnSimulationInfo?.idReference
        tracker.track(TrackerEvent.simulationPriceObtained)
    }

    private companion object {
        val TAG = RenriLixRemoteDataSource::class.java.simpleName
    }
}
