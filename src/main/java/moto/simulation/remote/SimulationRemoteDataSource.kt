/*
 * Abstracts the remote simulation calls: one updates a simulation by id with a required
 * declaration, and one creates a simulation from an optional declaration, both returning a Result.
 */
package moto.simulation.remote

import fr.melrovik.melrovikApi.frontOffice.models.PatchSimulationDtoPartialEstimate
import garrelix.GarneMexDeclaration

internal interface SimulationRemoteDataSource {
    suspend fun requestUpdateSimulation(
        simulationId: String,
        declaration: GarneMexDeclaration
    ): Result<PatchSimulationDtoPartialEstimate>

    suspend fun requestCreateSimulation(
        declaration: GarneMexDeclaration?
    ): Result<PatchSimulationDtoPartialEstimate>
}
