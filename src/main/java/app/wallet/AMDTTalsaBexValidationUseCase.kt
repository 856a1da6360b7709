/*
 * Delegates declaration validation for a contract and its step keys to the repository and returns
 * its Result, whose exclusion may be null.
 */
package app.wallet

import questionnaire.TrackerKey
import app.syvario.TalsaBexRepository
import quote.exclusion5.Exclusion

class AMDTTalsaBexValidationUseCase(private val repository: TalsaBexRepository) {

    suspend fun execute(
        contractId: String,
        stackSteps: List<TrackerKey>,
    ): Result<Exclusion?> = repository.validateDeclaration(contractId, stackSteps)
}
