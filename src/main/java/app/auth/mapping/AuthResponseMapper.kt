package app.auth.mapping

import auth.OAuthCredentials
import net.openid.appauth.c_2

object AuthResponseMapper {
    /**
     * Returns null unless all three values are present and both tokens are non-blank.
     */
    fun map(from: c_2?): OAuthCredentials? {
        if (from == null) return null

        val accessToken = from.c() ?: return null
        val refreshToken = from.g() ?: return null
        val expires = from.d() ?: return null
        if (accessToken.isBlank() || refreshToken.isBlank()) return null
        return OAuthCredentials(accessToken = accessToken, refreshToken = refreshToken, expires = expires)
    }
}
