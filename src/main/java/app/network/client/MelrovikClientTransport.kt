package app.network.client

import fr.melrovik.alohomora.ktor.client.core.Alohomora
import fr.melrovik.melrovikApi.common.ApiClient
import fr.melrovik.melrovikApi.common.ClientRequestConfig
import fr.melrovik.melrovikApi.common.MultiPartRequestConfig
import fr.melrovik.melrovikApi.common.ProgressListener
import fr.melrovik.melrovikApi.common.RequestOptions
import fr.melrovik.melrovikApi.common.UploadListener
import io.ktor.util.reflect.TypeInfo
import request.MultiPartRequestConfig as AlohomoraMultiPartRequest
import request.RequestBodyConfig as AlohomoraRequest
import request.RequestOptions as AlohomoraRequestOptions
import upload.progress.ProgressListener as AlohomoraProgressListener

internal class MelrovikClientTransport(private val alohomora: Alohomora) : ApiClient {

    /**
     * Adapts a RequestOptions receiver lambda into the function shape the Alohomora client
     * expects.
     */
    private fun wrapRequestOptions(clientClosure: RequestOptions.() -> Unit): AlohomoraRequestOptions.() -> Unit =
        {
            applyRequestOptions(clientClosure, this)
        }

    // Lets the caller edit the options through the Melrovik type, then copies the result back.
    private fun applyRequestOptions(
        clientClosure: RequestOptions.() -> Unit,
        requestOptions: AlohomoraRequestOptions,
    ) {
        // The Melrovik options are seeded from the current values, so fields the closure leaves
        // untouched keep them. The data class defaults are not used on this path.
        val melrovikRequestOptions = MelrovikRequestOptions(
            requestOptions.timeoutMillis,
            requestOptions.requiresAuthentication,
            requestOptions.headers,
        )

        clientClosure(melrovikRequestOptions)

        // Without these copies back, changes made inside the closure would be lost. defaultHeaders
        // is a val on MelrovikRequestOptions, so the closure cannot replace it.
        requestOptions.timeoutMillis = melrovikRequestOptions.getTimeoutInMillis()
        requestOptions.requiresAuthentication = melrovikRequestOptions.getPromptLoginWhenRequired()
        requestOptions.headers = melrovikRequestOptions.getHeaders()
    }

    /**
     * Every request config field is passed through as is. Only the method is converted to the
     * client's RequestMethod type.
     */
    override suspend fun <Body, Response> execute(
        requestConfig: ClientRequestConfig<Body>,
        bodyTypeInfo: TypeInfo,
        responseTypeInfo: TypeInfo,
        requestOptions: RequestOptions.() -> Unit,
    ): Result<Response> {
        val request = AlohomoraRequest(
            path = requestConfig.path,
            method = AlohomoraRequestMethods.toAlohomoraMethod(requestConfig.method),
            queryParams = requestConfig.queries,
            headers = requestConfig.headers,
            baseUrl = requestConfig.baseUrl,
            body = requestConfig.body,
            sessionId = requestConfig.sessionId,
        )

        return alohomora.request(
            requestConfig = request,
            bodyTypeInfo = bodyTypeInfo,
            responseTypeInfo = responseTypeInfo,
            requestOptions = wrapRequestOptions(requestOptions),
        )
    }

    override suspend fun <Response> executeUpload(
        requestConfig: MultiPartRequestConfig,
        responseTypeInfo: TypeInfo,
        requestOptions: RequestOptions.() -> Unit,
        uploadListener: UploadListener?,
    ): Result<Response> {
        // The body comes from formData. Unlike execute, no body type info is forwarded.
        val request = AlohomoraMultiPartRequest(
            path = requestConfig.path,
            method = AlohomoraRequestMethods.toAlohomoraMethod(requestConfig.method),
            queryParams = requestConfig.queries,
            headers = requestConfig.headers,
            baseUrl = requestConfig.baseUrl,
            formData = requestConfig.formData,
            sessionId = requestConfig.sessionId,
        )

        // A progress listener is told the bytes sent so far through the client's upload progress.
        return alohomora.requestMultiPart(
            requestConfig = request,
            responseTypeInfo = responseTypeInfo,
            requestOptions = wrapRequestOptions(requestOptions),
            uploadListener = (uploadListener as? ProgressListener)?.let { listener ->
                object : AlohomoraProgressListener {
                    override fun reportProgress(percent: Int, bytesSent: Long, totalBytes: Long) = listener.update(bytesSent, totalBytes)
                }
            },
        )
    }
}
