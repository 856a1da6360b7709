/*
 * Routes a simulation action to the repository. IgnoreAction only fetches the simulation. Update
 * sends the declaration to the last known simulation id, or as a declaration update when no id
 * exists. Both of those results come straight from the repository except the id path.
 */
package app.moto.usecase

import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import garrelix.GarneMexDeclaration
import coroutines.CoroutineContextProvider
import simulation.SimulationRepository

class MotoSimulationUseCase(
    private val simulationRepository: SimulationRepository,
    private val coroutineContextProvider: CoroutineContextProvider = CoroutineContextProvider()
) {
    suspend fun execute(action: SimulationAction): Result<Unit> =
        when (action) {
            is SimulationAction.IgnoreAction -> simulationRepository.fetchSimulation()
            is SimulationAction.Update -> executeDeclarationUpdate(action.declaration)
        }

    /**
     * The elvis only applies when getLastSimulationId returns null, because executeUpdate never
     * returns null.
     */
    private suspend fun executeDeclarationUpdate(declaration: GarneMexDeclaration): Result<Unit> =
        simulationRepository.getLastSimulationId()?.let {
            executeUpdate(it, declaration)
        } ?: simulationRepository.updateDeclaration(declaration)

    private suspend fun executeUpdate(id: String, declaration: GarneMexDeclaration): Result<Unit> =
        withContext(coroutineContextProvider.getContext()) {
            val update = async { simulationRepository.updateSimulation(id, declaration) }
            update.await()
            // The value from updateSimulation is discarded, so this path reports success whenever
            // that call returns without throwing.
            Result.success(Unit)
        }

    sealed class SimulationAction {
        object IgnoreAction : SimulationAction()
        data class Update(val declaration: GarneMexDeclaration) : SimulationAction()
    }
}
