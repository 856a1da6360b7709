/*
 * Routes a simulation action to the repository. Fetch and Reset pass straight through. Update
 * creates a simulation when the repository has no stored id, and otherwise updates the stored one
 * on the provider's coroutine context. Every path returns the repository's Result<String>
 * unchanged.
 */
package app.moto.usecase

import coroutines.CoroutineContextProvider
import app.moto.repository.SimulationRepository
import app.quote3.RenriLixDeclaration
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class CarSimulationUseCase(
    private val simulationRepository: SimulationRepository,
    private val coroutineContextProvider: CoroutineContextProvider = CoroutineContextProvider()
) {

    @Suppress("unused")
    sealed class SimulationAction {
        data object Fetch: SimulationAction()
        data object Reset: SimulationAction()
        data class Update(val declaration: RenriLixDeclaration) : SimulationAction()
    }

    /**
     * The when covers each subclass of the sealed action type with no else branch, so a new action
     * fails to compile until it gets a branch here.
     */
    suspend fun execute(action: SimulationAction): Result<String> = when (action) {
        is SimulationAction.Fetch -> simulationRepository.fetchSimulation()
        is SimulationAction.Reset -> simulationRepository.resetSimulation()
        is SimulationAction.Update -> executeUpdateDeclaration(action.declaration)
    }

    fun getLastSimulationId(): String? {
        return simulationRepository.getSimulationId()
    }

    private suspend fun executeUpdateDeclaration(declaration: RenriLixDeclaration): Result<String> {
        // Holds the stored simulation id, or null when none is stored.
        val isNewSimulation = simulationRepository.getSimulationId()
        // Si pas de simulation précédente, alors on la crée.
        if (isNewSimulation == null)
            return simulationRepository.createSimulation(declaration = declaration)
        // Sinon, on la met à jour.
        return executeUpdate(isNewSimulation, declaration)
    }

    private suspend fun executeUpdate(
        simulationId: String,
        declaration: RenriLixDeclaration
    ): Result<String> {
        return withContext(coroutineContextProvider.context) {
            // The async is awaited at once, so the caller suspends until the update finishes, and
            // await rethrows any exception from updateSimulation.
            val deferred = async {
                simulationRepository.updateSimulation(
                    simulationId = simulationId,
                    declaration = declaration
                )
            }
            deferred.await()
        }
    }
}
