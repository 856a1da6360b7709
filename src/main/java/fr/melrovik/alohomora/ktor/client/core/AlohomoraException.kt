/*
 * Defines a closed set of failures the client can raise. Each subtype fixes its own message and
 * cause, then hands both to the common base, which forwards them to Exception. Because the class
 * is sealed, callers can match every subtype exhaustively with when. Data classes carry context
 * such as the HTTP response or token timestamps, while objects are shared singletons with fixed
 * text. Several subtypes build a fallback Exception when no cause is supplied, so getCause is
 * non-null for them.
 */
package fr.melrovik.alohomora.ktor.client.core

import io.ktor.client.statement.HttpResponse
import androidx.annotation.Keep
import fr.melrovik.alohomora.ktor.client.http.core.errors.AlohomoraHttpError
import java.util.Date

@Keep
sealed class AlohomoraException constructor(
    open val reason: String? = null,
    open val internalException: Throwable? = null
) : Exception(reason, internalException) {

    /**
     * Returns what the inherited Throwable implementation gives, which by default is getMessage,
     * i.e. the reason passed to the base.
     */
    override fun getLocalizedMessage(): String? = super.getLocalizedMessage()

    /**
     * The message is response.toString(). When no cause is given, a new Exception embedding the
     * response and the optional error becomes the cause, so with error absent its text ends in
     * "more infos : null".
     */
    @Keep
    data class Http(
        val response: HttpResponse,
        val error: AlohomoraHttpError? = null,
        override val internalException: Throwable? = null,
    ) : AlohomoraException(response.toString(), internalException ?: Exception("$response, more infos : $error"))

    @Keep
    data class ServerUnreachable(override val internalException: Throwable) :
        AlohomoraException("Server Unreachable", internalException)

    /**
     * currentDate defaults to construction time, so two instances built at different moments with
     * the same timestamps are not equal under data-class equality.
     */
    @Keep
    data class AuthorizationTokenInvalid(
        val issuedAt: Long? = null,
        val expiration: Long? = null,
        val currentDate: Date = Date(),
        override val internalException: Throwable? = null
    ) : AlohomoraException("Authorization token invalid", internalException)

    @Keep
    data class LogoutError(override val reason: String? = null, override val internalException: Throwable? = null) : AlohomoraException(reason, internalException ?: Exception("Logout error"))

    @Keep
    data class KeyCloakConfigurationNotFound(
        override val reason: String? = null,
        override val internalException: Exception? = null
    ) : AlohomoraException(reason ?: "Configuration keycloak not found", internalException ?: Exception("Configuration keycloak not found"))

    /**
     * Like RefreshTokenUnavailable and NoContent, this passes a null cause, so getCause returns
     * null.
     */
    @Keep
    object TokenUnavailable : AlohomoraException("Token Unavailable", null)

    /**
     * reason is required and serves both as message and as the generated cause's message.
     */
    @Keep
    data class AuthStateNotFound(override val reason: String) : AlohomoraException(reason, Exception(reason))

    @Keep
    data class AuthorizationError(override val reason: String? = null, override val internalException: Throwable? = null) :
        AlohomoraException(reason, internalException ?: Exception("Configuration keycloak not found"))

    @Keep
    object ActivityNotFound : AlohomoraException(
        reason = "Activity not found, don't see login ou logout on screen",
        internalException = Exception("Activity not found, don't see login ou logout on screen")
    )

    @Keep
    object AuthorizationCanceled : AlohomoraException(
        reason = "Authorization cancelled",
        internalException = Exception("Authorization cancelled")
    )

    @Keep
    object LogoutCanceled : AlohomoraException(reason = "Logout cancelled", internalException = Exception("Logout cancelled"))

    @Keep
    data class RefreshTokenError(override val reason: String? = null, override val internalException: Throwable? = null) :
        AlohomoraException(reason,internalException ?: Exception("Refresh token error"))

    @Keep
    object RefreshTokenUnavailable : AlohomoraException("Refresh Token Unavailable", null)

    @Keep
    object NoContent : AlohomoraException("Empty Content was returned", null)

    /**
     * Both values pass through unchanged, so either may be null, as in OtherError.
     */
    @Keep
    data class OpenIdConfig(override val reason: String? = null, override val internalException: Throwable? = null) :
        AlohomoraException(reason, internalException)

    @Keep
    data class OtherError(override val reason: String? = null, override val internalException: Throwable? = null) :
        AlohomoraException(reason, internalException)

    /**
     * The message is fixed; only the cause can be supplied.
     */
    @Keep
    data class IssuerIsNotAnURL(override val internalException: Exception? = null) :
        AlohomoraException(reason = "Issuer is not an url", internalException = internalException ?: Exception("Issuer is not an url"))

}
