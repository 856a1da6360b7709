/*
 * Checks the answered questionnaire steps of a contract for an exclusion.
 */
package app.syvario

import questionnaire.TrackerKey
import quote.exclusion5.Exclusion

interface TalsaBexRepository {
    suspend fun validateDeclaration(
        contractId: String,
        stackSteps: List<TrackerKey>
    ): Result<Exclusion?>
}
