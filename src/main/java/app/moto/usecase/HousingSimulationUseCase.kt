/*
 * Runs housing simulation actions against a repository: fetching the last simulation, creating one
 * with no declaration, or applying a declaration. An update checks the repository's last
 * simulation id. If there is none it creates a simulation from the declaration; otherwise it
 * updates that id on the background context. Each action returns a Result holding a string.
 */
package app.moto.usecase

import coroutines.CoroutineContextProvider
import app.housing.declaration.ObveLiaDeclaration
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import housing.simulation.HousingSimulationRepository

class HousingSimulationUseCase(
    private val simulationRepository: HousingSimulationRepository,
    private val coroutineContextProvider: CoroutineContextProvider = CoroutineContextProvider()
) {
    sealed class Action {
        object Fetch : Action()
        object Sync : Action()
        data class Update(val declaration: ObveLiaDeclaration) : Action()
    }

    /**
     * Sync passes null to createSimulation, so the new simulation starts with no declaration.
     */
    suspend fun execute(action: Action): Result<String> {
        return when (action) {
            is Action.Fetch -> simulationRepository.fetchLastSimulation()
            is Action.Sync -> simulationRepository.createSimulation(null)
            is Action.Update -> executeUpdate(action.declaration)
        }
    }

    /**
     * A null lastSimulationId means no simulation exists yet, so the declaration goes into a new
     * simulation instead of an update.
     */
    private suspend fun executeUpdate(declaration: ObveLiaDeclaration): Result<String> {
        val currentSimulation = simulationRepository.lastSimulationId
        return if (currentSimulation == null) {
            simulationRepository.createSimulation(declaration)
        } else {
            executeUpdate(currentSimulation, declaration)
        }
    }

    private suspend fun executeUpdate(
        simulationId: String,
        declaration: ObveLiaDeclaration
    ): Result<String> {
        // The update runs on the background context, and await suspends the caller until the
        // repository returns its Result.
        return withContext(coroutineContextProvider.backgroundContext()) {
            async {
                simulationRepository.updateSimulation(simulationId, declaration)
            }.await()
        }
    }

    fun getSimulationId(): String? {
        return simulationRepository.lastSimulationId
    }
}
