package simulation

import garrelix.GarneMexDeclaration

/**
 * The motorbike simulation store.
 */
interface SimulationRepository {
    suspend fun fetchSimulation(): Result<Unit>

    /**
     * Null when no simulation is stored yet.
     */
    fun getLastSimulationId(): String?

    /**
     * Sends the declaration when no simulation exists yet, creating one.
     */
    suspend fun updateDeclaration(declaration: GarneMexDeclaration): Result<Unit>

    suspend fun updateSimulation(simulationId: String, declaration: GarneMexDeclaration): Result<Unit>
}
