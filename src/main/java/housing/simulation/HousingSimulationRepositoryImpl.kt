/*
 * Creating and updating both send the declaration to the remote source, map the response with
 * SimulationMapper, and store the result in the local source. They then return the mapped id.
 * lastSimulationId reads the locally stored clientId. Fetching the last simulation goes through
 * the use case, limited to the MrhEstimate and PnoEstimate product types.
 */
package housing.simulation

import app.housing.declaration.ObveLiaDeclaration
import app.moto.usecase.FetchLastSimulationUseCase
import app.network.client.AlohomoraClientHolder
import fr.melrovik.melrovikApi.frontOffice.models.EProductType
import housing.simulation.local.HousingSimulationLocalSource
import housing.simulation.remote.HousingSimulationRemoteSource
import mapper.SimulationMapper

class HousingSimulationRepositoryImpl(
    private val localSource: HousingSimulationLocalSource,
    private val remoteSource: HousingSimulationRemoteSource,
    private val fetchLastSimulationUseCase: FetchLastSimulationUseCase
) : HousingSimulationRepository {

    override val lastSimulationId: String?
        get() = localSource.clientId

    override suspend fun fetchLastSimulation(): Result<String> =
        fetchLastSimulationUseCase.executeAsync(
            productTypes = listOf(EProductType.MrhEstimate, EProductType.PnoEstimate)
        )

    override suspend fun createSimulation(
        declaration: ObveLiaDeclaration?
    ): Result<String> {

        val quoteResponse = remoteSource.createSimulation(declaration)
        // A failed Result always holds an exception, so the non-null assertion passes the remote
        // error through unchanged.
        if (!quoteResponse.isSuccess)
            return Result.failure(quoteResponse.exceptionOrNull()!!)

        return try {

            with(quoteResponse.getOrThrow()) {

                val simulation = SimulationMapper.fromEstimate(this)
                // Saving happens before the id check, so a mapping that has no id is still stored.
                localSource.saveSimulation(simulation)
                // A null mapping, null details or null id turns into DecodingFailure.
                simulation?.details?.id
                    ?.let { clientId ->
                        Result.success(clientId)
                    }
                    ?: Result.failure(AlohomoraClientHolder.AlohomoraClientException.DecodingFailure)
            }
        } catch (exception: Throwable) {
            // Anything thrown while mapping or saving becomes a failed Result instead of
            // propagating.
            Result.failure(exception)
        }
    }

    override suspend fun updateSimulation(
        simulationId: String,
        declaration: ObveLiaDeclaration
    ): Result<String> {

        // Follows the same path as createSimulation, but here the declaration is required.
        val quoteResponse = remoteSource.updateSimulation(
            simulationId = simulationId,
            quoteRequest = declaration
        )
        if (!quoteResponse.isSuccess)
            return Result.failure(quoteResponse.exceptionOrNull()!!)

        return try {

            with(quoteResponse.getOrThrow()) {

                val simulation = SimulationMapper.fromEstimate(this)
                localSource.saveSimulation(simulation)
                simulation?.details?.id
                    ?.let { clientId ->
                        Result.success(clientId)
                    }
                    ?: Result.failure(AlohomoraClientHolder.AlohomoraClientException.DecodingFailure)
            }
        } catch (exception: Throwable) {
            Result.failure(exception)
        }
    }

    companion object {
        private val TAG =
            HousingSimulationRepositoryImpl::class.java.simpleName
    }
}
