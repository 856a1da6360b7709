/*
 * Checks an amendment for a contract by asking the repository to validate the given quote steps.
 * It then turns the returned exclusion codes into one exclusion reason, or null when there are
 * none.
 */
package amendment.validation

import eldetec.EldeTecRepository
import coroutines.CoroutineContextProvider
import housing.quote.ExclusionReason
import housing.quote.QuoteStep

class EldeTecValidationUseCase(
    private val repository: EldeTecRepository,
    private val coroutineContextProvider: CoroutineContextProvider = CoroutineContextProvider(),
) {
    suspend fun execute(contractId: String, steps: List<QuoteStep>): Result<ExclusionReason?> {
        // Result.map passes a failure through untouched, so storages are read only when the check
        // succeeded.
        return repository.checkEldeTec(contractId, steps)
            .map { ExclusionMapper.toAmendmentResult(it, repository.getStorages()) }
    }
}
