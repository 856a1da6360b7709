/*
 * Logs out through the Alohomora client and hands any logout error to the optional tracker.
 */
package app.profile5

import analytics.EventHandler
import fr.melrovik.alohomora.ktor.client.core.Alohomora

class ProfileRemoteDataSource(
    private val alohomora: Alohomora,
    private val tracker: EventHandler?
) {

    suspend fun signOut(): Result<Unit> {
        val result = alohomora.logout()
        result.exceptionOrNull()?.let { tracker?.onError(it) }
        // Returns success whether or not logout failed.
        return Result.success(Unit)
    }
}
