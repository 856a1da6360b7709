package telemetry.http

import network.HttpResponse
import request.RequestConfig
import request.RequestOptions

internal interface RequestExecutor {
    /**
     * The response is nullable, so every caller must handle a null result.
     */
    fun send(requestConfig: RequestConfig, requestOptions: RequestOptions, userAgent: String?): HttpResponse?
    fun close()
}
