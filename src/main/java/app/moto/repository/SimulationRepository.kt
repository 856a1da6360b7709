package app.moto.repository

import app.quote3.RenriLixDeclaration

/**
 * The car simulation store: each call answers the simulation id it leaves stored.
 */
interface SimulationRepository {
    suspend fun fetchSimulation(): Result<String>

    /**
     * Drops the stored simulation and creates a new one with no declaration.
     */
    suspend fun resetSimulation(): Result<String>

    /**
     * Null when no simulation is stored yet.
     */
    fun getSimulationId(): String?

    suspend fun createSimulation(declaration: RenriLixDeclaration): Result<String>

    suspend fun updateSimulation(simulationId: String, declaration: RenriLixDeclaration): Result<String>
}
