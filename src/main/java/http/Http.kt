/*
 * Wraps one Ktor client on the OkHttp engine to send JSON and multipart requests and turn each
 * response into a Result. The public request and requestMultiPartForm methods pass a builder
 * lambda to callHttpAndManageResponse or callMultipartFormAndManageResponse, and that lambda runs
 * buildRequest to set the URL, method, merged headers and timeouts. Exceptions thrown while
 * executing are mapped by HttpErrors. Completed responses of any status go through manageResponse,
 * which decodes success bodies or wraps error statuses.
 */
package http

import android.webkit.MimeTypeMap
import httpauth.HttpAuthenticator
import cache.CacheConfig
import errors.HttpErrors
import fr.melrovik.alohomora.ktor.client.core.AlohomoraException
import fr.melrovik.alohomora.ktor.client.http.core.errors.AlohomoraHttpError
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.call.body
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpRequestRetry
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.HttpTimeoutConfig
import io.ktor.client.plugins.UserAgent
import io.ktor.client.plugins.UserAgentConfig
import io.ktor.client.plugins.cache.HttpCache
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.client.plugins.onUpload
import io.ktor.client.plugins.pluginOrNull
import io.ktor.client.plugins.timeout
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.FormBuilder
import io.ktor.client.request.forms.InputProvider
import io.ktor.client.request.forms.formData
import io.ktor.client.request.forms.prepareFormWithBinaryData
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.prepareRequest
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.http.URLBuilder
import io.ktor.http.appendPathSegments
import io.ktor.http.content.PartData
import io.ktor.http.isSuccess
import io.ktor.http.takeFrom
import io.ktor.serialization.kotlinx.json.json
import io.ktor.utils.io.InternalAPI
import io.ktor.util.reflect.TypeInfo
import io.ktor.utils.io.streams.asInput
import io.opentelemetry.api.trace.Span
import java.io.File
import java.io.FileInputStream
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import network.logging.HttpLogger
import logging.LogLevel
import logging.Logging
import oauth.OAuthApi
import request.MultiPartRequestConfig
import request.RequestBodyConfig
import request.RequestConfig
import request.RequestOptions
import request.toHttpMethod
import telemetry.http.HttpAttributes
import upload.progress.ProgressListener

class Http(
    private val oauth: OAuthApi,
    private val logLevel: LogLevel,
    private val cacheConfig: CacheConfig,
    private val userAgent: String,
) {
    var requestOptions = RequestOptions()

    /**
     * Built once per instance: configureClient reads oauth, logLevel, cacheConfig and userAgent
     * here, so those constructor values only take effect at construction.
     */
    private val client = HttpClient(OkHttp) {
        configureClient(this)
    }

    /**
     * Records the status code on the span when one is given, then maps the response by status and
     * expected type. Any exception while reading or decoding a success body is returned as a
     * failure rather than thrown.
     */
    private suspend fun <Response> manageResponse(
        response: HttpResponse,
        span: Span? = null,
        responseTypeInfo: TypeInfo,
    ): Result<Response> {
        span?.setAttribute(HttpAttributes.httpStatusCodeKey, response.status.value)
        // Error responses carry the decoded error body when there is one
        if (!response.status.isSuccess()) {
            val errorBody = response.bodyAsText()
            // A blank error body yields an Http exception with no decoded error attached.
            if (errorBody.isBlank()) {
                return Result.failure(AlohomoraException.Http(response))
            }
            // If the error body cannot be decoded as the error type, the decoding exception is
            // kept as internalException so the status is still reported.
            val exception = try {
                AlohomoraException.Http(response, response.body<AlohomoraHttpError?>())
            } catch (e: Exception) {
                AlohomoraException.Http(response, internalException = e)
            }
            return Result.failure(exception)
        }
        return try {
            // Boolean responses are read as text and parsed
            if (responseTypeInfo.type == Boolean::class) {
                // String.toBoolean gives true only for "true" in any letter case; any other text,
                // such as "1", gives false.
                @Suppress("UNCHECKED_CAST")
                return Result.success(response.body<String>().toBoolean() as Response)
            }
            val body = response.bodyAsText()
            @Suppress("UNCHECKED_CAST")
            if (body.isBlank()) {
                if (responseTypeInfo.type == Unit::class) {
                    Result.success(Unit as Response)
                } else {
                    Result.failure(AlohomoraException.NoContent)
                }
            } else {
                val data: Response = response.body(responseTypeInfo)
                // One pair of surrounding double quotes is dropped from String results, so a body
                // of "abc" in quotes becomes abc; removeSurrounding leaves the text unchanged
                // unless both ends are quotes.
                if (data is String) {
                    val response = data.removeSurrounding("\"") as Response
                    Result.success(response)
                } else {
                    Result.success(data)
                }
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Turns each formData entry into form parts. A File becomes a binary part read from disk, an
     * Iterable adds one part per non-null item under the same key, and any other value is passed
     * to formData.append as is.
     */
    @OptIn(InternalAPI::class)
    private fun appendFormData(
        requestConfig: MultiPartRequestConfig,
        formData: FormBuilder
    ) {
        requestConfig.formData.forEach { (key, value) ->
            when (value) {
                is File -> formData.append(
                    key,
                    InputProvider(value.length()) {
                        FileInputStream(value).asInput()
                    },
                    Headers.build {
                        append(HttpHeaders.ContentDisposition, "filename=\"${value.name}\"")
                        // The content type comes from the file name's extension, so photo.jpg
                        // gives image/jpeg; when MimeTypeMap knows no type, the part has no
                        // Content-Type header.
                        MimeTypeMap.getSingleton()
                            .getMimeTypeFromExtension(File(value.name).extension)
                            ?.let { contentType ->
                                append(HttpHeaders.ContentType, contentType)
                            }
                    },
                )

                is Iterable<*> -> value.filterNotNull().forEach { valueItem ->
                    formData.append(key, valueItem)
                }

                else -> formData.append(key, value)
            }
        }
    }

    /**
     * Applies buildRequest, then registers an upload callback that reports percent, bytes sent and
     * total. For 512 of 2048 bytes the percent is (512 / 2048) * 100 = 25. A missing content
     * length is reported as a total of 0.
     */
    private fun configureMultipartRequest(
        requestConfig: MultiPartRequestConfig,
        requestOptions: RequestOptions,
        uploadListener: ProgressListener?,
        builder: HttpRequestBuilder
    ) = builder.buildRequest(requestConfig, requestOptions).also {
        builder.onUpload { bytesSentTotal, contentLength ->
            uploadListener?.reportProgress(
                ((bytesSentTotal.toFloat() / (contentLength ?: 0L)) * 100).toInt(),
                bytesSentTotal,
                contentLength ?: 0L
            )
        }
    }

    /**
     * The body is set only when it is not Unit, so bodiless requests send no payload; bodyTypeInfo
     * tells the JSON serializer which type to encode.
     */
    private fun configureHttpRequest(
        requestConfig: RequestBodyConfig<*>,
        requestOptions: RequestOptions,
        bodyTypeInfo: TypeInfo,
        builder: HttpRequestBuilder,
    ) {
        builder.buildRequest(requestConfig, requestOptions)
        if (requestConfig.body !is Unit) {
            builder.setBody(requestConfig.body, bodyTypeInfo)
        }
    }

    /**
     * Iterables and arrays repeat the key once per non-null item, so ids = [1, 2] adds ids=1 and
     * ids=2; any other value is added as its toString().
     */
    private fun addQueryParam(builder: HttpRequestBuilder, queryParam: Map.Entry<String, Any>) {
        when (queryParam.value) {
            is Iterable<*> -> (queryParam.value as Iterable<*>).filterNotNull().forEach { item ->
                builder.parameter(queryParam.key, item)
            }
            is Array<*> -> (queryParam.value as Array<*>).filterNotNull().forEach { item ->
                builder.parameter(queryParam.key, item)
            }
            else -> builder.parameter(queryParam.key, queryParam.value.toString())
        }
    }

    private fun HttpRequestBuilder.configureUrl(
        requestConfig: RequestConfig,
        urlBuilder: URLBuilder
    ) {
        // takeFrom replaces the builder's URL with baseUrl, and path is then appended after it as
        // segments.
        urlBuilder.takeFrom(requestConfig.baseUrl).appendPathSegments(requestConfig.path)
        requestConfig.queryParams.forEach { queryParam ->
            addQueryParam(this, queryParam)
        }
    }

    /**
     * One value, requestOptions.timeoutMillis, is used for the request, socket and connect
     * timeouts alike.
     */
    private fun configureTimeouts(
        requestOptions: RequestOptions,
        timeout: HttpTimeoutConfig
    ) = timeout.run {
        requestTimeoutMillis = requestOptions.timeoutMillis
        socketTimeoutMillis = requestOptions.timeoutMillis
        connectTimeoutMillis = requestOptions.timeoutMillis
    }

    /**
     * Exceptions from preparing or executing the request, such as connection failures or timeouts,
     * are converted by HttpErrors.fromException with the span and returned, not thrown.
     */
    private suspend fun <Response> callHttpAndManageResponse(
        span: Span?,
        responseTypeInfo: TypeInfo,
        request: (HttpRequestBuilder) -> Unit
    ): Result<Response> {
        val response = try {
            client.prepareRequest(request).execute()
        } catch (e: Exception) {
            return Result.failure(HttpErrors.fromException(e, span))
        }
        return manageResponse(response, span, responseTypeInfo)
    }

    /**
     * Follows the same flow as callHttpAndManageResponse for a prebuilt list of form parts; no
     * span is passed to HttpErrors or to manageResponse.
     */
    private suspend fun <Response> callMultipartFormAndManageResponse(
        formData: List<PartData>,
        responseTypeInfo: TypeInfo,
        request: (HttpRequestBuilder) -> Unit
    ): Result<Response> {
        val response = try {
            client.prepareFormWithBinaryData(formData, request).execute()
        } catch (e: Exception) {
            return Result.failure(HttpErrors.fromException(e))
        }
        return manageResponse(response, responseTypeInfo = responseTypeInfo)
    }

    private fun configureClient(spec: HttpClientConfig<*>) = spec.run {
        // With expectSuccess off, Ktor does not throw on non-2xx statuses, so manageResponse
        // receives them and builds its own failures.
        expectSuccess = false
        install(ContentNegotiation) { this@Http.installContentNegotiation(this) }
        install(UserAgent) { this@Http.installUserAgent(this) }
        install(Logging) { this@Http.installLogging(this) }
        install(HttpAuthenticator) { this@Http.installOAuth(this) }
        // The per-request timeout block in buildRequest depends on this plugin being installed.
        install(HttpTimeout)
        // Installed with its default retry settings.
        install(HttpRequestRetry)
        // Response caching is installed only for CacheConfig.Enabled.
        when (cacheConfig) {
            CacheConfig.Enabled -> install(HttpCache)
            CacheConfig.Disabled -> Unit
        }
    }

    private fun installContentNegotiation(install: ContentNegotiationConfig) {
        install.json(Json { this@Http.configureJson(this) })
    }

    /**
     * Decoding accepts unknown fields, lenient syntax and invalid values for fields with defaults.
     * Encoding writes default values but leaves out null properties, because explicitNulls is
     * false.
     */
    private fun configureJson(json: JsonBuilder) {
        json.ignoreUnknownKeys = true
        json.isLenient = true
        json.coerceInputValues = true
        json.encodeDefaults = true
        json.allowSpecialFloatingPointValues = true
        json.allowStructuredMapKeys = true
        json.explicitNulls = false
        json.useAlternativeNames = true
    }

    private fun installUserAgent(install: UserAgentConfig) {
        install.agent = userAgent
    }

    /**
     * The same logLevel drives both HttpLogger and the plugin level; buildRequest later looks up
     * this logger to report header overrides.
     */
    private fun installLogging(install: Logging.Config) {
        install.logger = HttpLogger(logLevel)
        install.level = logLevel
    }

    private fun installOAuth(install: HttpAuthenticator.Config) {
        install.oauth = oauth
    }

    // region API
    suspend fun <Body, Response> request(
        requestConfig: RequestBodyConfig<Body>,
        requestOptions: RequestOptions,
        bodyTypeInfo: TypeInfo,
        responseTypeInfo: TypeInfo,
        span: Span?,
    ): Result<Response> = callHttpAndManageResponse(
        span = span,
        responseTypeInfo = responseTypeInfo
    ) {
        // The lambda fills the builder through configureHttpRequest when the request is prepared,
        // before it executes.
        configureHttpRequest(
            requestConfig = requestConfig,
            requestOptions = requestOptions,
            bodyTypeInfo = bodyTypeInfo,
            builder = it,
        )
    }

    /**
     * The parts are built first from the config with formData, then sent with a builder that adds
     * the URL, headers, timeouts and the upload progress callback.
     */
    suspend fun <Response> requestMultiPartForm(
        requestConfig: MultiPartRequestConfig,
        requestOptions: RequestOptions,
        responseTypeInfo: TypeInfo,
        uploadListener: ProgressListener?,
    ): Result<Response> = formData {
        appendFormData(
            requestConfig = requestConfig,
            formData = this,
        )
    }.run {
        callMultipartFormAndManageResponse(
            formData = this,
            responseTypeInfo = responseTypeInfo
        ) {
            configureMultipartRequest(
                requestConfig = requestConfig,
                requestOptions = requestOptions,
                uploadListener = uploadListener,
                builder = it,
            )
        }
    }

    fun HttpRequestBuilder.buildRequest(
        requestConfig: RequestConfig,
        requestOptions: RequestOptions
    ) {
        url {
            configureUrl(
                requestConfig = requestConfig,
                urlBuilder = this,
            )
        }
        method = requestConfig.method.toHttpMethod()
        // Headers from requestConfig override those from requestOptions, so options {A: 1} and
        // config {A: 2} give A: 2.
        val headers = requestOptions.headers.toMutableMap()
        requestConfig.headers.forEach {
            // A duplicate key is only logged, and only when the Logging plugin is installed; the
            // config value still replaces the earlier one.
            if (headers.containsKey(it.key)) {
                client.pluginOrNull(Logging)?.logger?.log(
                    requestConfig.sessionId,
                    "${it.key} is already defined : lastValue = ${headers[it.key]}, newValue = ${it.value}"
                )
            }
            headers[it.key] = it.value
        }
        // Set after merging, so a session-id header from either source is replaced by
        // requestConfig.sessionId.
        headers[Http.MELROVIK_API_SESSION_ID_NAME] = requestConfig.sessionId
        // The merged map holds one value per key, so each header name is added once here.
        headers.forEach {
            header(it.key, it.value)
        }
        // Applies the per-request timeouts, which need the HttpTimeout plugin installed in
        // configureClient.
        timeout {
            configureTimeouts(requestOptions, this)
        }
    }

    companion object {
        /**
         * The header name under which buildRequest sends requestConfig.sessionId on every request.
         */
        private const val MELROVIK_API_SESSION_ID_NAME = "MELROVIK_API_SESSION_ID"
    }
}
