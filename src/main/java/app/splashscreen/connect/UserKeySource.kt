/*
 * Declares a suspending request for a user key that reports success or failure.
 */
package app.splashscreen.connect

interface UserKeySource {
    suspend fun requestUserKey(userKey: String): Result<Unit>
}
