/*
 * Checks a housing declaration for exclusions against the current simulation, first running a Sync
 * to create a simulation when no id is known. The id from HousingSimulationUseCase goes to the
 * exclusion data source for validation. After a successful validation a Fetch is issued. A failed
 * sync or validation comes back as a failed Result.
 */
package app.moto.usecase

import coroutines.CoroutineContextProvider
import app.housing.declaration.ObveLiaDeclaration
import app.exclusion4.Exclusion
import kotlinx.coroutines.withContext
import exclusion.repository.ExclusionDataSource

class LanriTixUseCase(
    private val exclusionRepository: ExclusionDataSource,
    private val simulationUseCase: HousingSimulationUseCase,
    private val coroutineContextProvider: CoroutineContextProvider = CoroutineContextProvider()
) {
    suspend fun executeV2(declaration: ObveLiaDeclaration): Result<Exclusion?> {
        return withContext(coroutineContextProvider.backgroundContext()) {
            val currentSimulation = simulationUseCase.getSimulationId()
            if (currentSimulation != null) {
                analyseExclusion(currentSimulation, declaration)
            } else {
                // getOrThrow turns a failed validation into an exception that mapCatching catches,
                // so the caller gets one flat failed Result instead of a nested one.
                simulationUseCase.execute(HousingSimulationUseCase.Action.Sync).mapCatching {
                    analyseExclusion(it, declaration).getOrThrow()
                }
            }
        }
    }

    private suspend fun analyseExclusion(
        simulationId: String,
        declaration: ObveLiaDeclaration,
    ): Result<Exclusion?> {
        // If validation fails, its Result is returned unchanged and no Fetch is issued.
        return exclusionRepository.validateDeclarationV2(simulationId, declaration).mapCatching { exclusion ->
            // Refresh the simulation once the declaration is validated; the refresh result is ignored.
            simulationUseCase.execute(HousingSimulationUseCase.Action.Fetch)
            exclusion
        }
    }
}
