/*
 * Sends a configured request with an optional user agent, returning a tracing Span or null.
 */
package telemetry.http

import io.opentelemetry.api.trace.Span
import request.RequestConfig
import request.RequestOptions

interface RequestExecutor {
    fun send(requestConfig: RequestConfig, requestOptions: RequestOptions, userAgent: String?): Span?
    fun close()
}
