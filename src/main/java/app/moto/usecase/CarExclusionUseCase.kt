/*
 * Runs an exclusion analysis for a declaration against a car simulation, on the IO context. When
 * no earlier simulation id exists, it resets a simulation first and uses the id that the reset
 * returns. After a successful analysis it triggers a simulation fetch and returns the analysis
 * result unchanged.
 */
package app.moto.usecase

import coroutines.CoroutineContextProvider
import app.exclusion.ExclusionRepository
import app.quote.declaration.DeclarationResult as ExclusionResult
import app.quote3.RenriLixDeclaration
import kotlinx.coroutines.withContext

class CarExclusionUseCase(
    private val exclusionRepository: ExclusionRepository,
    private val simulationUseCase: CarSimulationUseCase,
    private val coroutineContextProvider: CoroutineContextProvider = CoroutineContextProvider()
) {

    suspend fun executeV2(declaration: RenriLixDeclaration): Result<ExclusionResult> =
        withContext(coroutineContextProvider.io) {
            val simulationId = simulationUseCase.getLastSimulationId()

            if (simulationId != null) {
                analyseExclusion(simulationId, declaration)
            } else {
                // getOrThrow inside mapCatching flattens the analysis Result, so a failed reset or
                // a failed analysis becomes this call's failure.
                simulationUseCase.execute(CarSimulationUseCase.SimulationAction.Reset)
                    .mapCatching { analyseExclusion(it, declaration).getOrThrow() }
            }
        }

    private suspend fun analyseExclusion(
        simulationId: String,
        declaration: RenriLixDeclaration
    ): Result<ExclusionResult> {
        val exclusion = exclusionRepository.analyse(simulationId, declaration)

        // Only a successful analysis reaches the fetch, and a failed analysis comes back without
        // one.
        return exclusion.mapCatching {
            // The outcome of the fetch is not checked; the exclusion result is returned as is.
            simulationUseCase.execute(CarSimulationUseCase.SimulationAction.Fetch)
            it
        }
    }
}
