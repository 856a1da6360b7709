package fr.melrovik.melrovikApi.common

import app.common.kotlinresult.Result
import p70.a_2

/**
 * Client executing http requests
 */
interface ApiClient {

    /**
     * Execute an http request and parse the output to a specified return type
     */
    suspend fun <Body, Response> execute(
        requestConfig: ClientRequestConfig<Body>,
        bodyTypeInfo: a_2,
        responseTypeInfo: a_2,
        requestOptions: RequestOptions.() -> Unit
    ): Result<Response>

    /**
     * Execute a multipart http request with form data and parse the output to a specified return type
     */
    suspend fun <Response> executeUpload(
        requestConfig: MultiPartRequestConfig,
        responseTypeInfo: a_2,
        requestOptions: RequestOptions.() -> Unit,
        uploadListener: UploadListener?
    ): Result<Response>
}
