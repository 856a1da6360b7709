/*
 * Sends car declarations for remote validation through the simulations API. Both overloads map the
 * domain declaration with CarDeclarationMapper and wrap it in a V2 body typed as a car estimate.
 * With a simulation id they call the per-simulation endpoint; without one they call the endpoint
 * that needs no estimate. Failures are logged and then returned inside the Result.
 */
package car.exclusion.remote

import api.SimulationsApi
import app.logging.Logger
import app.quote3.CarDeclarationMapper
import app.quote3.RenriLixDeclaration
import coroutines.CoroutineContextProvider
import fr.melrovik.melrovikApi.frontOffice.models.EProductType
import fr.melrovik.melrovikApi.frontOffice.models.PartialDeclarationType
import fr.melrovik.melrovikApi.frontOffice.models.ValidateDeclarationBodyDtoV2
import fr.melrovik.melrovikApi.frontOffice.models.ValidateDeclarationResultDto
import kotlinx.coroutines.withContext

internal class RenriLixExclusionRemoteDataSource(
    private val api: SimulationsApi,
    private val coroutineDispatchers: CoroutineContextProvider = CoroutineContextProvider()
) : RenriLixExclusionDataSource {

    private companion object {
        /**
         * Log tag taken from the class's simple name; both overloads use it when a request fails.
         */
        val TAG = RenriLixExclusionRemoteDataSource::class.java.simpleName
    }

    override suspend fun validateDeclarationV2(
        declaration: RenriLixDeclaration,
        simulationId: String
    ): Result<ValidateDeclarationResultDto> {
        // Mapping and request run on the provider's context; a default CoroutineContextProvider is
        // created when none is passed in.
        return withContext(coroutineDispatchers.context) {

            // map domain object to api declaration object
            val partialDeclaration = CarDeclarationMapper.toPartialCarDeclarationDto(declaration, simulationId)

            // build body
            val body = ValidateDeclarationBodyDtoV2(
                declaration = PartialDeclarationType.CarDeclaration(partialDeclaration),
                productType = EProductType.CarEstimate
            )

            // execute request
            val result = api.validateDeclarationSimulationsV2(simulationId, body)

            // A failure is only logged here; the same Result goes back unchanged, so callers still
            // decide how to handle the exception.
            result.exceptionOrNull()?.let {
                Logger.logThrowable(TAG, it)
            }
            result
        }
    }

    /**
     * The mapper gets no simulation id here, and the request goes to the endpoint that takes no
     * estimate id.
     */
    override suspend fun validateDeclarationV2(declaration: RenriLixDeclaration): Result<ValidateDeclarationResultDto> {
        return withContext(coroutineDispatchers.context) {

            // map domain object to api declaration object
            val partialDeclaration = CarDeclarationMapper.toPartialCarDeclarationDto(declaration)

            // build body
            val body = ValidateDeclarationBodyDtoV2(
                declaration = PartialDeclarationType.CarDeclaration(partialDeclaration),
                productType = EProductType.CarEstimate
            )

            // execute request
            val result = api.validateDeclarationWithoutEstimateSimulationsV2(body)

            // Logs the failure and returns the Result as is, the same as the other overload.
            result.exceptionOrNull()?.let {
                Logger.logThrowable(TAG, it)
            }
            result
        }
    }

}
