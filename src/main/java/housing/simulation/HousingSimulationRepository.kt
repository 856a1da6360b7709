/*
 * Declares suspending operations that fetch, create or update housing simulations and report the
 * simulation id through Result.
 */
package housing.simulation

import app.housing.declaration.ObveLiaDeclaration

interface HousingSimulationRepository {

    val lastSimulationId: String?

    suspend fun fetchLastSimulation(): Result<String>

    suspend fun createSimulation(declaration: ObveLiaDeclaration?): Result<String>

    suspend fun updateSimulation(
        simulationId: String,
        declaration: ObveLiaDeclaration
    ): Result<String>

}
