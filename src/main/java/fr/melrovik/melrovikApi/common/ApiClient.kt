package fr.melrovik.melrovikApi.common

import io.ktor.util.reflect.TypeInfo

/**
 * Client executing http requests
 */
interface ApiClient {

    /**
     * Execute an http request and parse the output to a specified return type
     */
    suspend fun <Body, Response> execute(
        requestConfig: ClientRequestConfig<Body>,
        bodyTypeInfo: TypeInfo,
        responseTypeInfo: TypeInfo,
        requestOptions: RequestOptions.() -> Unit
    ): Result<Response>

    /**
     * Execute a multipart http request with form data and parse the output to a specified return type
     */
    suspend fun <Response> executeUpload(
        requestConfig: MultiPartRequestConfig,
        responseTypeInfo: TypeInfo,
        requestOptions: RequestOptions.() -> Unit,
        uploadListener: UploadListener?
    ): Result<Response>
}
