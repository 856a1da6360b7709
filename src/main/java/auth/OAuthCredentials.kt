/*
 * Holds OAuth tokens and the access token's expiry time.
 */
package auth

import java.util.concurrent.TimeUnit

data class OAuthCredentials(
    val accessToken: String,
    val refreshToken: String,
    val accessTokenExpirationTime: Long,
) {
    fun isExpiringSoon(): Boolean {
        // True once within one minute of the expiry time, in epoch milliseconds.
        return System.currentTimeMillis() >= accessTokenExpirationTime - TimeUnit.MINUTES.toMillis(1)
    }
}
