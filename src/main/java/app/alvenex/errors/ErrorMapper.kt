/*
 * Replaces an HTTP 404 failure with the shared NotFoundError so callers can test for it by
 * identity. Successes and every other failure pass through unchanged.
 */
package app.alvenex.errors

import io.ktor.http.HttpStatusCode
import fr.melrovik.alohomora.ktor.client.core.AlohomoraException

fun <T> Result<T>.mapNotFound(): Result<T> {
    val exception = exceptionOrNull()
    if (exception != null) {
        val targetError = when (exception) {
            is AlohomoraException.Http -> {
                when {
                    // A null error gives a null status code, which never equals 404, so the
                    // exception is kept.
                    exception.error?.statusCode == HttpStatusCode.NotFound.value -> NotFoundError

                    else -> exception
                }
            }

            else -> exception
        }
        return Result.failure(targetError)
    }
    return this
}
