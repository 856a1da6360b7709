package app.moto.usecase

import fr.melrovik.app.views.bradaRo.tabs.feed.quote.garneMex.steps.GarneMexStep
import app.moto.exclusion.repository.MotoExclusionRepository as ExclusionRepository
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import motostep.MotoStepMapper
import garrelix.GarneMexDeclaration
import coroutines.CoroutineContextProvider

class MotoExclusionUseCase(
    private val exclusionRepository: ExclusionRepository,
    private val simulationUseCase: MotoSimulationUseCase,
    private val coroutineContextProvider: CoroutineContextProvider = CoroutineContextProvider()
) {
    /**
     * Runs the step validation and, when savePartial is set, the simulation update at the same
     * time. A failed validation is thrown from here and cancels the update; a failed update is not
     * reported.
     */
    suspend fun execute(
        declaration: GarneMexDeclaration,
        currentStep: GarneMexStep,
        savePartial: Boolean
    ): Result<Unit> = withContext(coroutineContextProvider.getContext()) {
        val validationStep = MotoStepMapper.map(currentStep)
        val deferredList = arrayListOf<Deferred<*>>()

        // Steps that the mapper turns into null are not validated.
        validationStep?.let {
            deferredList += async { exclusionRepository.validate(it, declaration) }
        }
        if (savePartial) {
            deferredList += async { simulationUseCase.execute(MotoSimulationUseCase.SimulationAction.Update(declaration)) }
        }
        deferredList.awaitAll()

        Result.success(Unit)
    }
}
