/*
 * Turns a housing declaration into a price-simulation request and returns the resulting house
 * offer as an RxJava Single. requestNewEstimate maps the declaration and chooses the product type,
 * branch and partner from its usage and housing type. It then runs the suspending API call on the
 * IO context through rxSingle. On success, handleEstimateResponse hands the simulation id to the
 * tracker and records a price-obtained event, and then OfferBuilder builds the offer. Failures are
 * logged and emitted as the Single's error.
 */
package zenlanix

import kotlinx.coroutines.rx3.rxSingle
import io.reactivex.rxjava3.core.Single
import android.content.Context
import analytics.EventHandler
import api.SimulationsApi
import app.housing.declaration.DeclarationMapper
import app.housing.declaration.ObveLiaDeclaration
import app.insurance.estimate.OfferBuilder
import app.logging.Logger
import app.network.client.AlohomoraClientHolder
import app.repository.UserRepository
import app.tracking2.TrackerEvent
import app.tracking3.SimulationTracker
import app.user.getAnonymousUserKey
import coroutines.CoroutineContextProvider
import fr.melrovik.melrovikApi.frontOffice.models.EProductBranch
import fr.melrovik.melrovikApi.frontOffice.models.EProductType
import fr.melrovik.melrovikApi.frontOffice.models.ESimulationState
import fr.melrovik.melrovikApi.frontOffice.models.EValidationAlgorithmName
import fr.melrovik.melrovikApi.frontOffice.models.EstimateType
import fr.melrovik.melrovikApi.frontOffice.models.ExternalBusinessRuleExecutionContextDto
import fr.melrovik.melrovikApi.frontOffice.models.RequestPriceDto
import fr.melrovik.melrovikApi.frontOffice.models.RequestPriceDtoDeclaration
import fr.melrovik.melrovikApi.frontOffice.models.SimplifiedBusinessPartnerDto
import hq.usage.HqType
import mapper2.HouseOptionsMapper
import housing.type.HousingType
import offer.context.OfferContext

/**
 * Data source for Housing insurance estimate queries.
 */
class ObveLiaRemoteDataSource(private val context: Context,
                                   private val tracker: EventHandler,
                                   private val api: SimulationsApi,
                                   private val profileRepository: UserRepository,
                                   private val coroutineDispatchers: CoroutineContextProvider = CoroutineContextProvider()) : ObveLiaDataSource {

    private companion object {
        val TAG = ObveLiaRemoteDataSource::class.java.simpleName
    }

    private fun handleEstimateResponse(it: EstimateType) {
        // Each estimate variant is read through the same estimation and simulation-info path, and
        // a null link anywhere on it makes the id null.
        val simulationId = when (it) {
            is EstimateType.CarEstimateType -> it.value.estimation?.adnSimulationInfo?.idReference
            is EstimateType.HouseEstimateType -> it.value.estimation?.adnSimulationInfo?.idReference
            is EstimateType.PhoneEstimateType -> it.value.estimation?.adnSimulationInfo?.idReference
            is EstimateType.MotorbikeEstimateType -> it.value.estimation?.adnSimulationInfo?.idReference
        }

        (tracker as? SimulationTracker)?.simulationId = simulationId
        // The id is stored only when the tracker is a SimulationTracker, and it is set, even to
        // null, before the event is tracked.
        tracker.track(TrackerEvent.simulationPriceObtained)
    }

    override fun requestNewEstimate(declaration: ObveLiaDeclaration): Single<OfferContext> {
        // If the mapper cannot convert the declaration, the Single fails at once with
        // RequestPreparationFailure and no network call is made.
        val houseDeclaration = DeclarationMapper.toHouseDeclaration(declaration)
                ?: return Single.error(AlohomoraClientHolder.AlohomoraClientException.RequestPreparationFailure)

        val isRenter = declaration.usage == HqType.Renting
        // Renting usage selects the PNO estimate, and any other usage value selects MRH.
        val productType = if (isRenter) EProductType.PnoEstimate else EProductType.MrhEstimate
        // No house options are requested, because the options DTO is built from an empty list.
        val houseOptions = HouseOptionsMapper.toHouseOptionsDto(emptyList())
        // This is null when no user is stored, and then no anonymous user key is sent.
        val userId = profileRepository.getUser()?.getAnonymousUserKey()

        // Student housing sends both a fixed business partner code and the Student branch, while
        // other housing types send null for both.
        val partnerDto =
                if (declaration.type == HousingType.Student) SimplifiedBusinessPartnerDto("ALEOSMERRA004")
                else null
        val productBranch =
                if (declaration.type == HousingType.Student) EProductBranch.Student
                else null

        val requestDto =
                RequestPriceDto(
                        productType = productType,
                        declaration = RequestPriceDtoDeclaration.TypeHouseDeclarationDto(houseDeclaration),
                        state = ESimulationState.Estimated,
                        productBranch = productBranch,
                        options = houseOptions,
                        businessPartner = partnerDto,
                        anonymousUserkey = userId,
                        context = ExternalBusinessRuleExecutionContextDto(validationAlgorithmName = EValidationAlgorithmName.HousingMilaAxa)
                )

        Logger.logVerbose(TAG, "Api: requestPrice")

        // The request DTO is built eagerly, but the API call runs only when the Single is
        // subscribed, on the IO context from coroutineDispatchers.
        return rxSingle(coroutineDispatchers.io()) {
            // With mapCatching, an exception thrown while tracking or building the offer also
            // becomes a failed Result, just like a failed API call.
            val result = api.requestPriceSimulationsV4(requestDto).mapCatching {
                handleEstimateResponse(it)
                OfferBuilder.buildHouseOffer(context, it)
            }

            // The failure is logged here and then rethrown by getOrThrow, which makes the Single
            // emit that error.
            result.exceptionOrNull()?.also {
                Logger.logThrowable(TAG, it)
            }

            return@rxSingle result.getOrThrow()
        }
    }

}
