// Stand-in for the insurer's OpenID Connect sign-in server (Keycloak behind AppAuth). It signs a
// user in only when a test calls signIn, and its access tokens expire after accessTokenLifetimeMillis.
// The backend replacement asks it whether a bearer token is valid.
package signin

import android.net.Uri
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

object SignInServer {
    @Volatile
    var accessTokenLifetimeMillis: Long = 5 * 60_000L

    private val accessTokens = ConcurrentHashMap<String, Long>()
    private val refreshTokens = ConcurrentHashMap.newKeySet<String>()

    /** How many token requests were answered with new tokens. */
    val tokenRequests = AtomicInteger()

    /**
     * Signs a user in (a test's own call) and gives the session AppAuth would hold after the
     * browser flow, its tokens expiring after lifetimeMillis.
     */
    fun signIn(issuerUrl: String, lifetimeMillis: Long = accessTokenLifetimeMillis): AuthState {
        var config: AuthorizationServiceConfiguration? = null
        AuthorizationServiceConfiguration.fetchFromIssuer(Uri.parse(issuerUrl)) { c, _ -> config = c }
        return AuthState(config!!).apply { update(issue(lifetimeMillis), null) }
    }

    /** Ends every session: tokens already handed out are refused from now on. */
    fun revokeAll() {
        accessTokens.clear()
        refreshTokens.clear()
    }

    fun isValid(accessToken: String): Boolean =
        (accessTokens[accessToken] ?: 0L) > System.currentTimeMillis()

    fun token(request: TokenRequest): Result<TokenResponse> {
        val refreshToken = request.refreshToken
        if (request.grantType != "refresh_token" || refreshToken == null || !refreshTokens.remove(refreshToken)) {
            return Result.failure(AuthorizationException.TokenRequestErrors.INVALID_GRANT)
        }
        return Result.success(issue(accessTokenLifetimeMillis))
    }

    private fun issue(lifetimeMillis: Long): TokenResponse {
        val accessToken = UUID.randomUUID().toString()
        val refreshToken = UUID.randomUUID().toString()
        val expiry = System.currentTimeMillis() + lifetimeMillis
        accessTokens[accessToken] = expiry
        refreshTokens += refreshToken
        tokenRequests.incrementAndGet()
        return TokenResponse(accessToken, UUID.randomUUID().toString(), refreshToken, expiry)
    }
}
