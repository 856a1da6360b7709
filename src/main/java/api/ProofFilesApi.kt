/*
 * Wraps two contract proof-file endpoints as suspend calls that build an ApiRequest and hand it to
 * the shared ApiClient. Each method fills the same route twice: once with ":name" placeholders as
 * a template, and once with the caller's values as the concrete path. It then passes body and
 * response type descriptors so the client can read the reply into the matching DTO. Neither method
 * sends a body, query parameters or extra headers.
 */
package api

import io.ktor.util.reflect.TypeInfo

import fr.melrovik.melrovikApi.common.ApiClient
import fr.melrovik.melrovikApi.common.ApiRequest
import fr.melrovik.melrovikApi.common.HttpMethod
import fr.melrovik.melrovikApi.common.RequestOptions
import fr.melrovik.melrovikApi.frontOffice.models.ConfirmProofFileUploadResponseDto
import fr.melrovik.melrovikApi.frontOffice.models.EProofType
import fr.melrovik.melrovikApi.frontOffice.models.RequestPathForProofFileUploadResponseDto
import io.ktor.util.reflect.typeInfoImpl
import kotlin.reflect.jvm.javaType
import kotlin.reflect.typeOf

class ProofFilesApi(
    private val client: ApiClient,
    private val baseUrl: String,
) {

    suspend fun confirmUploadProofFilesByContract(
        id: String,
        guid: String,
        requestOptions: RequestOptions.() -> Unit = {},
    ): Result<ConfirmProofFileUploadResponseDto> {
        // Route pattern with ":name" placeholders, passed alongside the resolved path
        val pathTemplate = "/api/v1/contracts/{id}/proof-files/{guid}"
            .replace("{id}", ":id")
            .replace("{guid}", ":guid")
        // The concrete path inserts id and guid verbatim, e.g. id "42" and guid "ab" give
        // "/api/v1/contracts/42/proof-files/ab".
        val url = "/api/v1/contracts/{id}/proof-files/{guid}"
            .replace("{id}", id)
            .replace("{guid}", guid)
        // PATCH with empty query and header maps and Unit as the body; baseUrl is kept apart from
        // the path.
        val request = ApiRequest(baseUrl, HttpMethod.PATCH, url, pathTemplate, emptyMap(), emptyMap(), Unit)
        val bodyType = typeOf<Unit>()
        val responseType = typeOf<ConfirmProofFileUploadResponseDto>()
        // The Unit TypeInfo describes the empty body, while the response TypeInfo names the DTO to
        // decode; the caller's requestOptions lambda is forwarded unchanged.
        return client.execute(
            request,
            TypeInfo(Unit::class, bodyType),
            TypeInfo(ConfirmProofFileUploadResponseDto::class, responseType),
            requestOptions,
        )
    }

    suspend fun getUploadUrlProofFilesByContract(
        id: String,
        proofType: EProofType,
        requestOptions: RequestOptions.() -> Unit = {},
    ): Result<RequestPathForProofFileUploadResponseDto> {
        // Route pattern with ":name" placeholders, passed alongside the resolved path
        val pathTemplate = "/api/v1/contracts/{id}/proof-files/{proofType}"
            .replace("{id}", ":id")
            .replace("{proofType}", ":proofType")
        val url = "/api/v1/contracts/{id}/proof-files/{proofType}"
            .replace("{id}", id)
            .replace("{proofType}", proofType.toString())
        // GET on the same route shape as the confirm call, with the proof type in place of guid
        // and no body.
        val request = ApiRequest(baseUrl, HttpMethod.GET, url, pathTemplate, emptyMap(), emptyMap(), Unit)
        val bodyType = typeOf<Unit>()
        val responseType = typeOf<RequestPathForProofFileUploadResponseDto>()
        return client.execute(
            request,
            TypeInfo(Unit::class, bodyType),
            TypeInfo(RequestPathForProofFileUploadResponseDto::class, responseType),
            requestOptions,
        )
    }
}
