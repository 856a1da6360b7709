/*
 * Wraps three contract-signature endpoints as suspend calls that each build an ApiRequest against
 * the constructor's base URL, pair it with Ktor TypeInfo for the request body and the expected
 * response, and hand both to the shared ApiClient's execute. The {id} placeholder in each path is
 * turned into two forms: the concrete path sent to the server and a ":id" template kept alongside
 * it. The two request methods send a Unit body, while validateSignature sends a JSON DTO. Results
 * come back wrapped in Kotlin's Result rather than as thrown values.
 */
package api

import io.ktor.util.reflect.TypeInfo

import fr.melrovik.melrovikApi.common.ApiClient
import fr.melrovik.melrovikApi.common.ApiRequest
import fr.melrovik.melrovikApi.common.HttpMethod
import fr.melrovik.melrovikApi.common.RequestOptions
import fr.melrovik.melrovikApi.frontOffice.models.SignatureOperationStatusDto
import fr.melrovik.melrovikApi.frontOffice.models.SignatureV1Dto
import fr.melrovik.melrovikApi.frontOffice.models.ValidateContractSignatureDto

import io.ktor.util.reflect.typeInfoImpl

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
class ContractsSignatureApi(
    private val client: ApiClient,
    private val baseUrl: String
) {
    /**
     * POSTs to the request-again endpoint for the given contract id and yields the SignatureV1Dto
     * that execute produces; extra per-call settings are applied through the requestOptions
     * lambda.
     */
    suspend fun requestSignatureAgain(
        id: kotlin.String,
        requestOptions: (RequestOptions.() -> Unit) = {},
    ): Result<SignatureV1Dto> {
        val __pathString =
            "/api/v1/contracts/{id}/signature/request-again"
        // For id "42" the template becomes "/api/v1/contracts/:id/signature/request-again", while
        // the next line yields "/api/v1/contracts/42/signature/request-again"; both are passed to
        // ApiRequest.
        val __normalizedPath = __pathString.replace("{id}", ":id")
        val __resolvedPath = __pathString.replace("{id}", id)
        val __queryParams = emptyMap<String, Any>()
        val __headerParams = emptyMap<String, String?>()
        // Unit stands for "no payload" and is paired below with a Unit TypeInfo so the body type
        // and its description stay consistent.
        val __body = Unit
        val __request = ApiRequest(
            baseUrl = baseUrl,
            method = HttpMethod.POST,
            path = __resolvedPath,
            pathTemplate = __normalizedPath,
            queryParams = __queryParams,
            headers = __headerParams,
            body = __body,
        )
        val __bodyType = typeOf<Unit>()
        val __bodyTypeInfo = TypeInfo(Unit::class,
            __bodyType,
        )
        // typeOf keeps the full Kotlin type, handed to execute as the expected response shape.
        val __responseType = typeOf<SignatureV1Dto>()
        val __responseTypeInfo = TypeInfo(SignatureV1Dto::class,
            __responseType,
        )
        return client.execute(
            requestConfig = __request,
            bodyTypeInfo = __bodyTypeInfo,
            responseTypeInfo = __responseTypeInfo,
            requestOptions = requestOptions,
        )
    }

    /**
     * Same flow as requestSignatureAgain, only the path differs: a POST with no payload that
     * resolves to a SignatureV1Dto.
     */
    suspend fun requestSignature(
        id: kotlin.String,
        requestOptions: (RequestOptions.() -> Unit) = {},
    ): Result<SignatureV1Dto> {
        val __pathString = "/api/v1/contracts/{id}/signature/request"
        val __normalizedPath = __pathString.replace("{id}", ":id")
        val __resolvedPath = __pathString.replace("{id}", id)
        val __queryParams = emptyMap<String, Any>()
        val __headerParams = emptyMap<String, String?>()
        val __body = Unit
        val __request = ApiRequest(
            baseUrl = baseUrl,
            method = HttpMethod.POST,
            path = __resolvedPath,
            pathTemplate = __normalizedPath,
            queryParams = __queryParams,
            headers = __headerParams,
            body = __body,
        )
        val __bodyType = typeOf<Unit>()
        val __bodyTypeInfo = TypeInfo(Unit::class,
            __bodyType,
        )
        val __responseType = typeOf<SignatureV1Dto>()
        val __responseTypeInfo = TypeInfo(SignatureV1Dto::class,
            __responseType,
        )
        return client.execute(
            requestConfig = __request,
            bodyTypeInfo = __bodyTypeInfo,
            responseTypeInfo = __responseTypeInfo,
            requestOptions = requestOptions,
        )
    }

    /**
     * Unlike the two request methods, this one carries a ValidateContractSignatureDto as the POST
     * body and expects a SignatureOperationStatusDto back.
     */
    suspend fun validateSignature(
        id: kotlin.String,
        validateContractSignatureDto: ValidateContractSignatureDto,
        requestOptions: (RequestOptions.() -> Unit) = {},
    ): Result<SignatureOperationStatusDto> {
        val __pathString = "/api/v1/contracts/{id}/signature/validate"
        val __normalizedPath = __pathString.replace("{id}", ":id")
        val __resolvedPath = __pathString.replace("{id}", id)
        val __queryParams = emptyMap<String, Any>()
        // The map is mutable so the JSON Content-Type header can be added before the request is
        // built.
        val __headerParams = mutableMapOf<String, String?>()
        __headerParams.put("Content-Type", "application/json")
        val __body = validateContractSignatureDto
        val __request = ApiRequest(
            baseUrl = baseUrl,
            method = HttpMethod.POST,
            path = __resolvedPath,
            pathTemplate = __normalizedPath,
            queryParams = __queryParams,
            headers = __headerParams,
            body = __body,
        )
        // This TypeInfo must describe the same class as __body, since it is passed to execute as
        // the body's type.
        val __bodyType = typeOf<ValidateContractSignatureDto>()
        val __bodyTypeInfo = TypeInfo(ValidateContractSignatureDto::class,
            __bodyType,
        )
        val __responseType = typeOf<SignatureOperationStatusDto>()
        val __responseTypeInfo = TypeInfo(SignatureOperationStatusDto::class,
            __responseType,
        )
        // Any failure surfaces through the returned Result, according to how execute builds it.
        return client.execute(
            requestConfig = __request,
            bodyTypeInfo = __bodyTypeInfo,
            responseTypeInfo = __responseTypeInfo,
            requestOptions = requestOptions,
        )
    }
}
