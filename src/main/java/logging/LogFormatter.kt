package logging

import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import io.ktor.utils.io.ByteReadChannel
import java.util.UUID

/**
 * Append a header. The value of the Authorization header is masked.
 *
 * @param key The key of the header
 * @param value The value of the header
 */
internal fun Appendable.appendHeader(key: String, value: String) {
    append(
        when {
            // The header name is matched in any capitalisation, e.g. "authorization" as in HTTP/2.
            key.equals("Authorization", ignoreCase = true) -> "➡️ 🔑$key: ***"
            else -> "➡️ $key: $value"
        }
    ).append('\n')
}

/**
 * Append a list of headers like Content-* or Authorization.
 *
 * @param headers The list of headers.
 */
internal fun Appendable.appendHeaders(headers: Set<Map.Entry<String, List<String>>>) {
    // Sorting by key gives a stable order, and a header with several values prints once, joined by
    // "; ".
    headers.sortedBy { it.key }.forEach { appendHeader(it.key, it.value.joinToString("; ")) }
}

internal suspend fun logBody(log: StringBuilder, contentType: ContentType?, content: ByteReadChannel) {
    // The body is not written to the log.
}

/**
 * Append the information of a response for the log. With the log level *INFO* the status, the
 * *METHOD* with the *URL* and the API session are appended. When the *headers* are activated,
 * the headers of the response will be added.
 *
 * @param log The log to append to
 * @param response An instance of HttpResponse
 * @param level The detail of the logging
 */
internal fun logResponse(log: StringBuilder, response: HttpResponse, level: LogLevel) {
    if (level.info) {
        // 401 needs its own branch because it lies outside both ranges; other 4xx and 5xx codes
        // get the plain cross.
        val emoji = when (response.status.value) {
            in (200..299) -> "✅"
            in (300..399) -> "⚠️: Redirection"
            401 -> "❌🔐: Authentication Required"
            else -> "❌"
        }

        log.append("📥 RECEIVE HTTP RESPONSE $emoji").append('\n')
        log.append("STATUS: ${response.status}").append('\n')
        log.append("URL: (${response.call.request.method.value}) ${response.call.request.url}").append('\n')

        val id = response.request.headers["MELROVIK_API_SESSION_ID"]

        // A missing session header prints an empty value instead of "null".
        log.append("EXAMPLECO API SESSION: ${id ?: ""}").append('\n')
    }
    // Independent of the info flag, so headers can be logged without the status block.
    if (level.headers) {
        log.append("HEADERS").append('\n')
        log.appendHeaders(response.headers.entries())
    }
}

internal fun generateSessionId(): String {
    // Keeps the first 20 of 36 characters, e.g. "123e4567-e89b-12d3-a".
    return UUID.randomUUID().toString().take(20)
}
