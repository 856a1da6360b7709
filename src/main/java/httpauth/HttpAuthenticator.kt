/*
 * Ktor client plugin that adds OAuth bearer tokens to outgoing requests and refreshes them when
 * needed. Installing it registers an HttpSend interceptor, so each request the client sends takes
 * one of three paths chosen from the OAuthApi token store. With no store, the request is sent
 * unchanged. If the store reports it is expiring soon, the tokens are refreshed before sending.
 * Otherwise the request is sent with the current access token and retried once after a refresh if
 * the answer is 401. A blank refresh or access token aborts the request with an exception, and
 * every step is logged through AuthLog with the request's session id.
 */
package httpauth

import io.ktor.client.HttpClient
import io.ktor.client.call.HttpClientCall
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.Sender
import io.ktor.client.plugins.plugin
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.bearerAuth
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.util.AttributeKey
import fr.melrovik.alohomora.ktor.client.core.AlohomoraException
import oauth.OAuthApi

/**
 * Holds the OAuthApi that supplies the token store and performs refreshes; an instance is built
 * only through the Plugin companion's prepare.
 */
class HttpAuthenticator private constructor(private val oauth: OAuthApi) {

    class Config {
        /**
         * Must be assigned inside the install block, because prepare reads it and an unset
         * lateinit throws at that point.
         */
        lateinit var oauth: OAuthApi
    }

    companion object Plugin : HttpClientPlugin<Config, HttpAuthenticator> {
        override val key: AttributeKey<HttpAuthenticator> = AttributeKey("HttpAuthenticator")

        override fun prepare(block: Config.() -> Unit): HttpAuthenticator {
            val config = Config().apply(block)
            return HttpAuthenticator(config.oauth)
        }

        /**
         * Requires HttpSend on the client; the interceptor's receiver is the Sender that passes
         * the request on to be sent.
         */
        override fun install(plugin: HttpAuthenticator, scope: HttpClient) {
            scope.plugin(HttpSend).intercept { request ->
                val sender = this
                // The id only labels log lines, so a missing header gives an empty id instead of
                // failing the request.
                val internalSessionId: String =
                    request.headers["MELROVIK_API_SESSION_ID"] ?: ""
                val haveCredentials = plugin.oauth.getTokenStore() != null
                // A missing store counts as not expiring, and that case is already handled by the
                // first branch.
                val expiringSoon = plugin.oauth.getTokenStore()?.isExpiringSoon() ?: false

                AuthLog.log(
                    scope,
                    internalSessionId,
                    "Prepare request ${request.url.buildString()} with credentials: ${haveCredentials}",
                )

                // Without credentials the request goes out unchanged; tokens about to expire
                // are refreshed up front, otherwise a refresh only follows a 401 answer.
                when {
                    // With no token store, the request is sent without any Authorization header
                    // added here.
                    !haveCredentials -> {
                        AuthLog.log(
                            scope,
                            internalSessionId,
                            "Launch request ${request.url.buildString()}",
                        )
                        sender.execute(request)
                    }
                    expiringSoon -> executeWorkflowBeginWithRefreshToken(
                        internalSessionId,
                        sender,
                        plugin,
                        scope,
                        request,
                    )
                    else -> executeWorkflowWithRetryWorkflow(
                        internalSessionId,
                        sender,
                        plugin,
                        scope,
                        request,
                    )
                }
            }
        }

        /**
         * Proactive path: refreshes before the first send, so the request goes out once with a new
         * token. A failed refresh propagates to the caller, and nothing is sent.
         */
        private suspend fun executeWorkflowBeginWithRefreshToken(
            internalSessionId: String,
            sender: Sender,
            plugin: HttpAuthenticator,
            scope: HttpClient,
            request: HttpRequestBuilder
        ): HttpClientCall {
            AuthLog.log(
                scope,
                internalSessionId,
                "Request ${request.url.buildString()} needs to refresh tokens"
            )
            AuthLog.log(
                scope,
                internalSessionId,
                "Launch refresh tokens request"
            )
            // This is checked before refreshing, so a store without a refresh token fails fast
            // with RefreshTokenUnavailable.
            val refreshToken = plugin.oauth.getTokenStore()?.refreshToken ?: ""
            when {
                refreshToken.isBlank() -> throw AlohomoraException.RefreshTokenUnavailable
            }
            val refreshTokenResult = plugin.oauth.refreshToken()
            when {
                refreshTokenResult.isFailure -> {
                    AuthLog.log(
                        scope,
                        internalSessionId,
                        "Refresh tokens request was failed with exception ${refreshTokenResult.exceptionOrNull()}"
                    )
                    // Rethrows the Result's own exception so callers see the cause of the refresh
                    // failure; RefreshTokenError is only a fallback for a null exception.
                    throw refreshTokenResult.exceptionOrNull() ?: AlohomoraException.RefreshTokenError()
                }
                else -> AuthLog.log(
                    scope,
                    internalSessionId,
                    "Tokens was refresh with success"
                )
            }
            // The store is read after refreshToken() returns, so the request uses whatever token
            // that call stored.
            val accessToken = plugin.oauth.getTokenStore()?.accessToken ?: ""
            when {
                accessToken.isBlank() -> throw AlohomoraException.TokenUnavailable
            }
            request.bearerAuth(accessToken)
            AuthLog.log(
                scope,
                internalSessionId,
                "Request ${request.url.buildString()} call",
            )
            return sender.execute(request)
        }

        /**
         * Reactive path: sends with the current token and refreshes at most once. For example, if
         * the first answer is 401 and the refresh succeeds, the copy is sent and its answer is
         * returned as is, even if it is another 401. Any other first status is returned without a
         * refresh.
         */
        private suspend fun executeWorkflowWithRetryWorkflow(
            internalSessionId: String,
            sender: Sender,
            plugin: HttpAuthenticator,
            scope: HttpClient,
            request: HttpRequestBuilder
        ): HttpClientCall {
            val accessToken = plugin.oauth.getTokenStore()?.accessToken ?: ""
            when {
                accessToken.isBlank() -> throw AlohomoraException.TokenUnavailable
            }
            request.bearerAuth(accessToken)
            AuthLog.log(
                scope,
                internalSessionId,
                "Request ${request.url.buildString()} calls for the first time",
            )
            val response = sender.execute(request)
            when {
                // Unauthorized: refresh the tokens and send a copy of the request once more
                response.response.status == HttpStatusCode.Unauthorized -> {
                    AuthLog.log(
                        scope,
                        internalSessionId,
                        "Request ${request.url.buildString()} has failed and needs to refresh tokens"
                    )
                    val refreshToken = plugin.oauth.getTokenStore()?.refreshToken ?: ""
                    when {
                        refreshToken.isBlank() -> throw AlohomoraException.RefreshTokenUnavailable
                    }
                    AuthLog.log(
                        scope,
                        internalSessionId,
                        "Launch refresh tokens request"
                    )
                    val refreshTokenResult = plugin.oauth.refreshToken()
                    when {
                        refreshTokenResult.isFailure -> {
                            AuthLog.log(
                                scope,
                                internalSessionId,
                                "Refresh tokens request was failed with exception ${refreshTokenResult.exceptionOrNull()}"
                            )
                            throw refreshTokenResult.exceptionOrNull() ?: AlohomoraException.RefreshTokenError()
                        }
                        else -> AuthLog.log(
                            scope,
                            internalSessionId,
                            "Tokens was refreshed with success"
                        )
                    }
                    AuthLog.log(
                        scope,
                        internalSessionId,
                        "Request ${request.url.buildString()} calls for the second time",
                    )
                    // The new builder is copied from the original, so the first request stays as
                    // it was sent.
                    val newRequest = HttpRequestBuilder().takeFrom(request)
                    val accessToken = plugin.oauth.getTokenStore()?.accessToken ?: ""
                    when {
                        accessToken.isBlank() -> throw AlohomoraException.TokenUnavailable
                    }
                    // takeFrom copied the old Authorization header, and bearerAuth appends a
                    // header instead of replacing it. Without this removal the copy would carry
                    // both tokens.
                    newRequest.headers.remove(HttpHeaders.Authorization)
                    newRequest.bearerAuth(accessToken)
                    return sender.execute(newRequest)
                }
                else -> return response
            }
        }
    }
}
