package carsimulation

import app.car.CarRepository
import app.carlocal.CarLocalDataSource
import app.moto.repository.SimulationRepository
import app.moto.usecase.FetchLastSimulationUseCase
import app.network.client.AlohomoraClientHolder
import app.quote3.RenriLixDeclaration
import app.simulation.SimulationRemoteDataSource
import fr.melrovik.melrovikApi.frontOffice.models.EProductType
import fr.melrovik.melrovikApi.frontOffice.models.PatchSimulationDtoPartialEstimate
import mapper.SimulationMapper

/**
 * The car simulation: created, updated or fetched from the backend, and kept through the car
 * repository (which also counts it in the statistics); its id is read from the stored simulation.
 */
class DisasterDataRepository(
    private val carLocalDataSource: CarLocalDataSource,
    private val carRepository: CarRepository,
    private val carSimulationRemoteDataSource: SimulationRemoteDataSource,
    private val fetchLastSimulationUseCase: FetchLastSimulationUseCase
) : SimulationRepository {

    override suspend fun fetchSimulation(): Result<String> =
        fetchLastSimulationUseCase.executeAsync(productTypes = listOf(EProductType.CarEstimate))

    override suspend fun resetSimulation(): Result<String> {
        carRepository.saveSimulation(null)
        return save(carSimulationRemoteDataSource.requestCreateSimulation(null))
    }

    override fun getSimulationId(): String? = carLocalDataSource.value?.details?.id

    override suspend fun createSimulation(declaration: RenriLixDeclaration): Result<String> =
        save(carSimulationRemoteDataSource.requestCreateSimulation(declaration))

    override suspend fun updateSimulation(simulationId: String, declaration: RenriLixDeclaration): Result<String> =
        save(carSimulationRemoteDataSource.requestUpdateSimulation(simulationId, declaration))

    /**
     * Keeps the simulation the backend answered and gives its id; a failed call is returned as
     * it is, an answer without an id as DecodingFailure.
     */
    private fun save(response: Result<PatchSimulationDtoPartialEstimate>): Result<String> =
        response.mapCatching { estimate ->
            val simulation = SimulationMapper.fromEstimate(estimate)
            carRepository.saveSimulation(simulation)
            simulation?.details?.id ?: throw AlohomoraClientHolder.AlohomoraClientException.DecodingFailure
        }
}
