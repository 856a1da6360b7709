/*
 * Turns an AppAuth state into credentials. It returns null unless the access token, refresh token
 * and expiry time are all present and neither token is blank.
 */
package app.auth.mapping

import auth.OAuthCredentials
import net.openid.appauth.AuthState

object AuthResponseMapper {
    fun map(from: AuthState?): OAuthCredentials? {
        if (from == null) return null

        val accessToken = from.accessToken ?: return null
        val refreshToken = from.refreshToken ?: return null
        val expires = from.accessTokenExpirationTime ?: return null
        if (accessToken.isBlank() || refreshToken.isBlank()) return null
        return OAuthCredentials(accessToken = accessToken, refreshToken = refreshToken, accessTokenExpirationTime = expires)
    }
}
