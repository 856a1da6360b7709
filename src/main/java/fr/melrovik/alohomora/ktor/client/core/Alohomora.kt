/*
 * Puts OAuth account operations and authenticated HTTP calls behind one object, and reports their
 * outcomes to an optional monitor and an optional telemetry executor. Both the HTTP client and the
 * account methods use the same lazily built authorization service. Each request copies the
 * client's default options, applies the caller's changes, and may open a span before it sends. If
 * the failure looks like an authentication problem, it runs the registered callback and replays
 * the request once. The span is then ended with the final status. The callback and the monitor are
 * set through setters, and each applies only to calls made after it is set.
 */
package fr.melrovik.alohomora.ktor.client.core

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import auth.OAuthOpenIdConfig
import cache.CacheConfig
import http.Http
import io.ktor.util.reflect.TypeInfo
import io.opentelemetry.api.trace.StatusCode
import logging.LogLevel
import oauth.OAuthApi
import oauth.OAuth
import io.ktor.http.HttpStatusCode
import request.MultiPartRequestConfig
import request.RequestBodyConfig
import request.RequestOptions
import telemetry.http.RequestExecutor
import upload.progress.ProgressListener

public class Alohomora(
    private val context: Context,
    private val openIdConfig: OAuthOpenIdConfig,
    private val logLevel: LogLevel,
    private val cacheConfig: CacheConfig,
    private val userAgent: String,
    private val openTelemetry: RequestExecutor?,
) {

    /**
     * When this is null, a request that would be retried returns its first result instead.
     */
    private var authenticationCallback: (suspend () -> Result<Unit>)? = null
    /**
     * When this is null, every monitor notification in the class is skipped.
     */
    private var monitor: RequestListener? = null

    /**
     * Created on first use by an account method or by building httpClient. The Http client is
     * handed this same instance.
     */
    private val authorizationService: OAuthApi by lazy {
        OAuth(context, openIdConfig)
    }

    /**
     * Built on first access. Calling configureRequest also forces it to be built.
     */
    public val httpClient: Http by lazy {
        Http(
            oauth = authorizationService,
            logLevel = logLevel,
            cacheConfig = cacheConfig,
            userAgent = userAgent,
        )
    }

    /**
     * The result is returned unchanged. Failures are reported to the monitor unless they are
     * AuthorizationCanceled, so a user cancelling is not reported as an error.
     */
    public suspend fun updatePassword(additionalParams: Map<String, String>): Result<Unit> {
        val result = authorizationService.updatePassword(additionalParams)
        val exception = result.exceptionOrNull()
        if (exception != null && exception !is AlohomoraException.AuthorizationCanceled) {
            monitor?.onRequestError(exception = exception)
        }
        return result
    }

    public fun getOpenTelemetry(): RequestExecutor? = openTelemetry

    /**
     * Checked on every read. It only tests whether a token store exists, not whether its tokens
     * are still valid.
     */
    public val isLoggedIn: Boolean get() = authorizationService.getTokenStore() != null

    public suspend fun login(
        requirePassword: Boolean,
        additionalParams: Map<String, String>,
    ): Result<Unit> {
        val result = authorizationService.login(requirePassword, additionalParams)
        val exception = result.exceptionOrNull()
        if (exception != null && exception !is AlohomoraException.AuthorizationCanceled) {
            monitor?.onRequestError(exception = exception)
        }
        return result
    }

    /**
     * Unlike login, the cancellation filtered out here is LogoutCanceled.
     */
    public suspend fun logout(forceLogout: Boolean = false): Result<Unit> {
        val result = authorizationService.logout(forceLogout)
        val exception = result.exceptionOrNull()
        if (exception != null && exception !is AlohomoraException.LogoutCanceled) {
            monitor?.onRequestError(exception = exception)
        }
        return result
    }


    /**
     * A retry is needed only when the options require authentication and the failure is a missing
     * token, a missing refresh token, or an HTTP 401. For example, a 401 with
     * requiresAuthentication true gives true, and the same 401 with it false gives false. A
     * success has no exception, so all three checks are false.
     */
    public fun <Response> shouldRetry(
        response: Result<Response>,
        requestOptions: RequestOptions,
    ): Boolean {
        val exception = response.exceptionOrNull()
        val tokenAvailable = exception is AlohomoraException.TokenUnavailable
        val refreshTokenAvailable = exception is AlohomoraException.RefreshTokenUnavailable
        val isUnauthorized =
            exception is AlohomoraException.Http && exception.response.status == HttpStatusCode.Unauthorized
        return requestOptions.requiresAuthentication && (tokenAvailable || refreshTokenAvailable || isUnauthorized)
    }

    /**
     * Errors are reported the same way as in login.
     */
    public suspend fun registration(additionalParams: Map<String, String>): Result<Unit> {
        val result = authorizationService.registration(additionalParams)
        val exception = result.exceptionOrNull()
        if (exception != null && exception !is AlohomoraException.AuthorizationCanceled) {
            monitor?.onRequestError(exception = exception)
        }
        return result
    }

    // region REST API

    /* * ********************************************************************************************
     * API REQUESTS
     * ********************************************************************************************/

    public suspend fun <Body, Response> request(
        requestConfig: RequestBodyConfig<Body>,
        bodyTypeInfo: TypeInfo,
        responseTypeInfo: TypeInfo,
        requestOptions: RequestOptions.() -> Unit = {},
    ): Result<Response> {
        // Fires once per call, even when the request is later replayed.
        monitor?.onRequestStarting(request = requestConfig)
        // Per-request copy of the client's default options
        val requestOptionsObject = httpClient.requestOptions.copy()
        // The caller's lambda changes only the copy, so the client's defaults stay as they were
        // for later requests.
        requestOptionsObject.requestOptions()
        // This is null when no executor is configured. The same span is passed to both attempts.
        val response = openTelemetry?.send(requestConfig = requestConfig, requestOptions = requestOptionsObject, userAgent = userAgent)
        var result = httpClient.request<Body, Response>(
            requestConfig = requestConfig,
            requestOptions = requestOptionsObject,
            bodyTypeInfo = bodyTypeInfo,
            responseTypeInfo = responseTypeInfo,
            span = response,
        )

        // Re-authenticate through the callback, then replay the request once
        if (shouldRetry(response = result, requestOptions = requestOptionsObject)) {
            // If no callback is registered, the failed first result is returned here.
            val refreshTokenResponse = authenticationCallback?.let { it() } ?: return result

            // The request is replayed only if re-authentication succeeded, and only once.
            // Otherwise the original failure stays the result.
            if (refreshTokenResponse.exceptionOrNull() == null) {
                result = httpClient.request(
                    requestConfig = requestConfig,
                    requestOptions = requestOptionsObject,
                    bodyTypeInfo = bodyTypeInfo,
                    responseTypeInfo = responseTypeInfo,
                    span = response,
                )
            }
        }
        // Runs after the final attempt. It marks the span OK, ends it, closes the executor, and
        // then tells the monitor.
        result.onSuccess {
            response?.setStatus(StatusCode.OK)
            response?.end()
            openTelemetry?.close()
            monitor?.onRequestEndingCompletion(request = requestConfig)
        }
        // Records the final exception on the span before ending it, and passes the same exception
        // to the monitor.
        result.onFailure { alohomoraException ->
            response?.setStatus(StatusCode.ERROR)
            response?.recordException(alohomoraException)
            response?.end()
            openTelemetry?.close()
            monitor?.onRequestEndingCompletion(request = requestConfig, exception = alohomoraException)
        }
        return result
    }


    /**
     * Follows the same flow as request for multipart forms. The same uploadListener is also passed
     * to the replay.
     */
    public suspend fun <Response : Any?> requestMultiPart(
        requestConfig: MultiPartRequestConfig,
        responseTypeInfo: TypeInfo,
        requestOptions: RequestOptions.() -> Unit = {},
        uploadListener: ProgressListener? = null,
    ): Result<Response> {
        monitor?.onRequestStarting(request = requestConfig)
        // Per-request copy of the client's default options
        val requestOptionsObject = httpClient.requestOptions.copy()
        requestOptionsObject.requestOptions()
        val response = openTelemetry?.send(requestConfig = requestConfig, requestOptions = requestOptionsObject, userAgent = userAgent)
        // The upload listener is passed through to the HTTP client.
        var result = httpClient.requestMultiPartForm<Response>(requestConfig, requestOptionsObject, responseTypeInfo, uploadListener)

        // Re-authenticate through the callback, then replay the request once
        if (shouldRetry(response = result, requestOptions = requestOptionsObject)) {
            val refreshTokenResponse = authenticationCallback?.let { it() } ?: return result

            if (refreshTokenResponse.exceptionOrNull() == null) {
                result = httpClient.requestMultiPartForm<Response>(requestConfig, requestOptionsObject, responseTypeInfo, uploadListener)
            }
        }

        result.onSuccess {
            response?.setStatus(StatusCode.OK)
            response?.end()
            openTelemetry?.close()
            monitor?.onRequestEndingCompletion(request = requestConfig)
        }
        result.onFailure { alohomoraException ->
            response?.setStatus(StatusCode.ERROR)
            response?.recordException(alohomoraException)
            response?.end()
            openTelemetry?.close()
            monitor?.onRequestEndingCompletion(request = requestConfig, exception = alohomoraException)
        }
        return result
    }

    /**
     * Forwards the call directly. Failures here are not reported to the monitor.
     */
    public suspend fun retrieveAuthorizationServiceConfiguration(): Result<Unit> {
        return authorizationService.retrieveAuthorizationServiceConfiguration()
    }

    /**
     * Replaces any earlier callback. Only requests that reach their retry check after this call
     * use it.
     */
    public fun setAuthenticationCallback(authenticationCompletion: suspend () -> Result<Unit>) {
        this.authenticationCallback = authenticationCompletion
    }

    /**
     * Replaces the defaults that every later request copies before applying its own lambda.
     */
    public fun configureRequest(requestOptions: RequestOptions) {
        httpClient.requestOptions = requestOptions
    }

    /**
     * Starts authorization with the given activity. Nothing is returned, so the outcome is not
     * reported here or to the monitor.
     */
    public fun authenticate(activity: AppCompatActivity) {
        authorizationService.authorize(activity = activity)
    }

    /**
     * Replaces any earlier monitor for all later calls.
     */
    public fun setMonitor(monitor: RequestListener) {
        this.monitor = monitor
    }
}
