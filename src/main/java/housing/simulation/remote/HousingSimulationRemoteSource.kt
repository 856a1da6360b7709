package housing.simulation.remote

import app.housing.declaration.ObveLiaDeclaration
import fr.melrovik.melrovikApi.frontOffice.models.PatchSimulationDtoPartialEstimate

/**
 * The backend's housing simulations: one is created from a declaration, which may still be empty,
 * and an existing one is updated with a full declaration. Both answer the estimate.
 */
interface HousingSimulationRemoteSource {
    suspend fun createSimulation(declaration: ObveLiaDeclaration?): Result<PatchSimulationDtoPartialEstimate>

    suspend fun updateSimulation(
        simulationId: String,
        quoteRequest: ObveLiaDeclaration
    ): Result<PatchSimulationDtoPartialEstimate>
}
