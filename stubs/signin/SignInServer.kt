// Stand-in for the insurer's OpenID Connect sign-in server (Keycloak behind AppAuth). Its sign-in
// page knows the accounts a run opens (openAccount): authorize answers the app's authorization
// request as the page does once that account signs in (a redirect with a code, which the token
// endpoint exchanges), or with the page's refusal for an account it doesn't know. signIn gives a
// session directly (a test's own call). Access tokens expire after accessTokenLifetimeMillis; the
// backend replacement asks it whether a bearer token is valid and whose it is.
package signin

import android.content.Intent
import android.net.Uri
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

object SignInServer {
    @Volatile
    var accessTokenLifetimeMillis: Long = 5 * 60_000L

    private val accessTokens = ConcurrentHashMap<String, Pair<Long, String>>()
    private val refreshTokens = ConcurrentHashMap<String, String>()
    private val codes = ConcurrentHashMap<String, String>()
    private val accounts = ConcurrentHashMap.newKeySet<String>()

    /** Opens an account (its login) that the sign-in page then accepts. */
    fun openAccount(login: String) {
        accounts += login
    }

    /**
     * The sign-in page's answer to the app's authorization request (request: the URI AppAuth opens)
     * when login signs in: the redirect with a code, with the service configuration that AppAuth's
     * management activity adds; for an unknown account, the page's refusal.
     */
    fun authorize(request: Uri, login: String): Intent {
        val redirect = Uri.parse(request.getQueryParameter("redirect_uri"))
        if (login !in accounts) {
            return Intent().setData(redirect.buildUpon().appendQueryParameter("error", "access_denied").build())
                .putExtra(AuthorizationException.EXTRA_EXCEPTION, "Invalid username or password.")
        }
        val code = UUID.randomUUID().toString()
        codes[code] = login
        var config: AuthorizationServiceConfiguration? = null
        AuthorizationServiceConfiguration.fetchFromIssuer(Uri.parse(request.toString().substringBefore("/protocol/"))) { c, _ -> config = c }
        return Intent().setData(redirect.buildUpon().appendQueryParameter("code", code).build())
            .putExtra(AuthorizationResponse.EXTRA_CONFIGURATION, config!!.toJsonString())
    }

    /**
     * The sign-in page's answer to the app's end-session request (request: the URI AppAuth opens): back to
     * the app's redirect; null when the request names none (the page stays open, and the user closes it).
     */
    fun endSession(request: Uri): Intent? = request.getQueryParameter("post_logout_redirect_uri")?.let { Intent().setData(Uri.parse(it)) }

    /** The account an access token was handed out for, while it is valid. */
    fun account(accessToken: String): String? = accessTokens[accessToken]?.takeIf { it.first > System.currentTimeMillis() }?.second

    /** How many token requests were answered with new tokens. */
    val tokenRequests = AtomicInteger()

    /**
     * Signs a user in (a test's own call) and gives the session AppAuth would hold after the
     * browser flow, its tokens expiring after lifetimeMillis.
     */
    fun signIn(issuerUrl: String, lifetimeMillis: Long = accessTokenLifetimeMillis, login: String = "user"): AuthState {
        var config: AuthorizationServiceConfiguration? = null
        AuthorizationServiceConfiguration.fetchFromIssuer(Uri.parse(issuerUrl)) { c, _ -> config = c }
        return AuthState(config!!).apply { update(issue(lifetimeMillis, login), null) }
    }

    /** Ends every session: tokens already handed out are refused from now on. */
    fun revokeAll() {
        accessTokens.clear()
        refreshTokens.clear()
        codes.clear()
    }

    fun isValid(accessToken: String): Boolean = account(accessToken) != null

    fun token(request: TokenRequest): Result<TokenResponse> {
        val login = when (request.grantType) {
            "refresh_token" -> request.refreshToken?.let(refreshTokens::remove)
            "authorization_code" -> request.authorizationCode?.let(codes::remove)
            else -> null
        } ?: return Result.failure(AuthorizationException.TokenRequestErrors.INVALID_GRANT)
        return Result.success(issue(accessTokenLifetimeMillis, login))
    }

    private fun issue(lifetimeMillis: Long, login: String): TokenResponse {
        val accessToken = UUID.randomUUID().toString()
        val refreshToken = UUID.randomUUID().toString()
        val expiry = System.currentTimeMillis() + lifetimeMillis
        accessTokens[accessToken] = expiry to login
        refreshTokens[refreshToken] = login
        tokenRequests.incrementAndGet()
        return TokenResponse(accessToken, UUID.randomUUID().toString(), refreshToken, expiry)
    }
}
