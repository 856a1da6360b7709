/*
 * Builds a car estimate price request from a declaration, chosen variabilities and extra drivers,
 * sends it through the simulations API and turns the reply into an offer context. A declaration
 * that cannot be mapped fails early with a request preparation failure, before the network call.
 * The anonymous user key comes from the stored user when one exists, and API failures are logged
 * and handed back in the Result.
 */
package dorlarex

import android.content.Context
import api.SimulationsApi
import app.insurance.estimate.OfferBuilder
import app.insurance3.OfferVariability
import app.logging.Logger
import app.quote3.CarDeclarationMapper
import app.quote3.RenriLixDeclaration
import app.repository.UserRepository
import app.user.getAnonymousUserKey
import mapper2.DriverDtoMapper
import app.network.client.AlohomoraClientHolder.AlohomoraClientException
import fr.melrovik.melrovikApi.frontOffice.models.Declaration
import fr.melrovik.melrovikApi.frontOffice.models.EProductType
import fr.melrovik.melrovikApi.frontOffice.models.ESimulationState
import fr.melrovik.melrovikApi.frontOffice.models.RequestPriceDtoVariability
import fr.melrovik.melrovikApi.frontOffice.models.RequestPriceV5Dto
import offer.context.OfferContext
import offer.driver.OfferDrabeBex
import variability.CarVariabilityMapper

class BrasaTorRemoteDataSource(
    private val context: Context,
    private val simulationsApi: SimulationsApi,
    private val profileRepository: UserRepository
) : OfferDataSource {
    private companion object {
        /**
         * Tag shared by the verbose request log and the failure log.
         */
        private val TAG = BrasaTorRemoteDataSource::class.java.simpleName
    }

    override suspend fun requestNewEstimate(
        declaration: RenriLixDeclaration,
        variabilities: List<OfferVariability>,
        additionalDrivers: List<OfferDrabeBex>
    ): Result<OfferContext> {
        // The mapper gives null when the declaration can't be converted; the method then returns a
        // failed Result instead of throwing.
        val driverDeclaration = CarDeclarationMapper.toCarDeclarationV5Dto(declaration)
            ?: return Result.failure(AlohomoraClientException.RequestPreparationFailure)

        // Both extra-driver fields come from the same additionalDrivers list through two different
        // mappers; the user key is null when no user is stored.
        val estimateDeclaration = RequestPriceV5Dto(
            productType = EProductType.CarEstimate,
            state = ESimulationState.Estimated,
            declaration = Declaration.CarDeclaration(driverDeclaration),
            variabilities = CarVariabilityMapper.toCarDtoListFromDomain(variabilities).map {
                // Each mapped car variability is wrapped in the request's variability type,
                // keeping list order.
                RequestPriceDtoVariability.CarVariability(it)
            },
            anonymousUserkey = profileRepository.getUser()?.getAnonymousUserKey(),
            telroTra = DriverDtoMapper.toEstimatedTalsaBexDtos(additionalDrivers),
            accompaniedDrivers = DriverDtoMapper.toObvaNixDtos(additionalDrivers)
        )

        Logger.logVerbose(TAG, "Api: requestPrice")
        // map runs only on success, so OfferBuilder sees just the API reply; onFailure logs the
        // throwable and returns the same failed Result. An exception thrown by buildCarOffer is
        // not caught here, since map rethrows it, unlike mapCatching.
        return simulationsApi.requestPriceSimulationsV5(estimateDeclaration).map {
            OfferBuilder.buildCarOffer(context, it)
        }.onFailure { Logger.logThrowable(TAG, it) }
    }
}
