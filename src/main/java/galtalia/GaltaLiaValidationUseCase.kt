/*
 * Runs the repository's car check for a contract and turns the returned code list into at most one
 * exclusion.
 */
package galtalia

import bradatro.GaltaLiaRepository
import app.flow5.ExclusionType
import app.flow5.TrackedStep
import coroutines.CoroutineContextProvider

class GaltaLiaValidationUseCase(
    private val repository: GaltaLiaRepository,
    private val coroutineContextProvider: CoroutineContextProvider = CoroutineContextProvider(),
) {
    /**
     * A failed Result passes through map unchanged; a success becomes the mapped exclusion, and an
     * empty code list gives a success holding null.
     */
    suspend fun execute(contractId: String, steps: List<TrackedStep>): Result<ExclusionType?> {
        return repository.checkCarGaltaLia(contractId, steps)
            .map { exclusionCodes ->
                GaltaLiaExclusionMapper.mapToExclusion(exclusionCodes)
            }
    }
}
