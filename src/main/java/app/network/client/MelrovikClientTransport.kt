package app.network.client

import fr.melrovik.alohomora.ktor.client.core.Alohomora
import fr.melrovik.melrovikApi.common.ApiClient
import fr.melrovik.melrovikApi.common.ButtonItem
import fr.melrovik.melrovikApi.common.MultiPartRequestConfig
import fr.melrovik.melrovikApi.common.RequestConfig
import fr.melrovik.melrovikApi.common.RequestOptions
import p70.a_2
import requests.AlohomoraMultiPartRequest
import requests.AlohomoraRequest
import requests.AlohomoraRequestOptions

internal class MelrovikClientTransport(private val alohomora: Alohomora) : ApiClient {

    /**
     * Adapts a RequestOptions receiver lambda into the function shape the Alohomora client
     * expects.
     */
    private fun wrapRequestOptions(clientClosure: RequestOptions.() -> Unit): (AlohomoraRequestOptions) -> Unit =
        { requestOptions ->
            applyRequestOptions(clientClosure, requestOptions)
        }

    // Lets the caller edit the options through the Melrovik type, then copies the result back.
    private fun applyRequestOptions(
        clientClosure: RequestOptions.() -> Unit,
        requestOptions: AlohomoraRequestOptions,
    ) {
        // The Melrovik options are seeded from the current values, so fields the closure leaves
        // untouched keep them. The data class defaults are not used on this path.
        val melrovikRequestOptions = MelrovikRequestOptions(
            requestOptions.timeoutInMillis,
            requestOptions.promptLoginWhenRequired,
            requestOptions.defaultHeaders,
        )

        clientClosure(melrovikRequestOptions)

        // Without these copies back, changes made inside the closure would be lost. defaultHeaders
        // is a val on MelrovikRequestOptions, so the closure cannot replace it.
        requestOptions.timeoutInMillis = melrovikRequestOptions.getTimeoutInMillis()
        requestOptions.promptLoginWhenRequired = melrovikRequestOptions.getPromptLoginWhenRequired()
        requestOptions.defaultHeaders = melrovikRequestOptions.defaultHeaders
    }

    /**
     * Every RequestConfig field is passed through as is. Only the method is converted to the
     * client's Contract type.
     */
    override suspend fun <Body : Any, Response : Any> requestClient(
        requestConfig: RequestConfig<Body>,
        bodyTypeInfo: a_2,
        responseTypeInfo: a_2,
        requestOptions: RequestOptions.() -> Unit,
    ): Result<Response> {
        val request = AlohomoraRequest(
            path = requestConfig.path,
            method = AlohomoraRequestMethods.toAlohomoraMethod(requestConfig.method),
            queryParameters = requestConfig.queryParameters,
            cookies = requestConfig.cookies,
            headers = requestConfig.headers,
            endpoint = requestConfig.endpoint,
            body = requestConfig.body,
            secured = requestConfig.secured,
        )

        return alohomora.request(
            request = request,
            bodyTypeInfo = bodyTypeInfo,
            responseTypeInfo = responseTypeInfo,
            clientClosure = wrapRequestOptions(requestOptions),
        )
    }

    override suspend fun <Response : Any> requestClientMultiPart(
        requestConfig: MultiPartRequestConfig,
        responseTypeInfo: a_2,
        requestOptions: RequestOptions.() -> Unit,
        uploadListener: ButtonItem?,
    ): Result<Response> {
        // The body comes from multiPartBody. Unlike requestClient, no body type info is forwarded.
        val request = AlohomoraMultiPartRequest(
            path = requestConfig.path,
            method = AlohomoraRequestMethods.toAlohomoraMethod(requestConfig.method),
            queryParameters = requestConfig.queryParameters,
            cookies = requestConfig.cookies,
            headers = requestConfig.headers,
            endpoint = requestConfig.endpoint,
            body = requestConfig.multiPartBody,
            secured = requestConfig.secured,
        )

        // The upload listener is not forwarded; the client's default is used.
        return alohomora.requestMultiPart(
            request = request,
            responseTypeInfo = responseTypeInfo,
            clientClosure = wrapRequestOptions(requestOptions),
        )
    }
}
