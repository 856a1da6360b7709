package errors

import fr.melrovik.alohomora.ktor.client.core.AlohomoraException
import io.opentelemetry.api.trace.Span
import java.io.IOException

/**
 * Turns what a call threw into the client's AlohomoraException: its own exceptions pass as they
 * are, a failure to reach the server is ServerUnreachable, anything else OtherError. The span, if
 * any, records it.
 */
object HttpErrors {
    fun fromException(exception: Exception, span: Span? = null): AlohomoraException {
        span?.recordException(exception)
        return when (exception) {
            is AlohomoraException -> exception
            is IOException -> AlohomoraException.ServerUnreachable(exception)
            else -> AlohomoraException.OtherError(exception.message, exception)
        }
    }
}
