/*
 * Defines how simulations are created and updated remotely. Both calls suspend and return a Result
 * holding the partial estimate, and creation also accepts a null declaration.
 */
package app.simulation

import app.quote3.RenriLixDeclaration
import fr.melrovik.melrovikApi.frontOffice.models.PatchSimulationDtoPartialEstimate

interface SimulationRemoteDataSource {

    suspend fun requestUpdateSimulation(
        simulationId: String,
        declaration: RenriLixDeclaration,
    ): Result<PatchSimulationDtoPartialEstimate>

    suspend fun requestCreateSimulation(
        declaration: RenriLixDeclaration?,
    ): Result<PatchSimulationDtoPartialEstimate>
}
