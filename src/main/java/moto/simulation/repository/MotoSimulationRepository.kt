package moto.simulation.repository

import app.moto.usecase.FetchLastSimulationUseCase
import fr.melrovik.melrovikApi.frontOffice.models.EProductType
import fr.melrovik.melrovikApi.frontOffice.models.PatchSimulationDtoPartialEstimate
import garrelix.GarneMexDeclaration
import mapper.SimulationMapper
import moto.simulation.remote.SimulationRemoteDataSource
import simulation.SimulationRepository
import statistics3.SimulationStatisticsStore

/**
 * The moto simulation: created, updated or fetched from the backend, and kept through the
 * statistics store (which also counts it in the moto product statistics); its id is read from the
 * stored simulation.
 */
internal class MotoSimulationRepository(
    private val local: SimulationStatisticsStore,
    private val remote: SimulationRemoteDataSource,
    private val fetchLastSimulationUseCase: FetchLastSimulationUseCase
) : SimulationRepository {

    override suspend fun fetchSimulation(): Result<Unit> =
        fetchLastSimulationUseCase.executeAsync(productTypes = listOf(EProductType.MbkEstimate)).map { }

    override fun getLastSimulationId(): String? = local.getSimulationId()

    override suspend fun updateDeclaration(declaration: GarneMexDeclaration): Result<Unit> =
        save(remote.requestCreateSimulation(declaration))

    override suspend fun updateSimulation(simulationId: String, declaration: GarneMexDeclaration): Result<Unit> =
        save(remote.requestUpdateSimulation(simulationId, declaration))

    /** Keeps the simulation the backend answered; a failed call is returned as it is. */
    private fun save(response: Result<PatchSimulationDtoPartialEstimate>): Result<Unit> =
        response.mapCatching { local.saveSimulation(SimulationMapper.fromEstimate(it)) }
}
