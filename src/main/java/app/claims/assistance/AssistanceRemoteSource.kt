/*
 * Declares the suspending contract that loads a contract's assistance data as a Result.
 */
package app.claims.assistance

import fr.melrovik.melrovikApi.frontOffice.models.AssistanceDTO

interface AssistanceRemoteSource {
    suspend fun getAssistance(contractId: String): Result<AssistanceDTO>
}
