/*
 * Wraps three invitation endpoints of the front-office API: creating an invitation, fetching
 * sponsorship data, and checking a mobile number. Each method builds an ApiRequest from the shared
 * baseUrl, a fixed or filled-in path, empty query parameters and headers, and a body. It pairs
 * that request with Ktor type descriptors for the body and the expected response. It then hands
 * everything to the shared ApiClient and returns its Result unchanged. No state is kept between
 * calls, so the methods can be called in any order.
 */
package api

import fr.melrovik.melrovikApi.common.ApiClient
import fr.melrovik.melrovikApi.common.ApiRequest
import fr.melrovik.melrovikApi.common.HttpMethod
import fr.melrovik.melrovikApi.common.RequestOptions
import fr.melrovik.melrovikApi.frontOffice.models.CreateInvitationDto
import fr.melrovik.melrovikApi.frontOffice.models.InvitationDto
import fr.melrovik.melrovikApi.frontOffice.models.SponsorshipDto
import io.ktor.util.reflect.TypeInfo
import io.ktor.util.reflect.typeInfo

/**
 * Invitations API client
 */
class InvitationsApi(private val client: ApiClient, private val baseUrl: String) {
    /**
     * Creates an invitation
     */
    suspend fun createInvitationInvitations(createInvitationDto: CreateInvitationDto, requestOptions: RequestOptions.() -> Unit = {}): Result<InvitationDto> {
        val path = "/api/v1/invitations"
        val queryParams = mapOf<String, List<Any>>()
        val headers = mutableMapOf<String, String>()
        // This is the only method that sends a serialized body, so it is the only one that
        // declares a JSON content type and needs a mutable header map.
        headers["Content-Type"] = "application/json"

        val request = ApiRequest(
            baseUrl = baseUrl,
            method = HttpMethod.POST,
            path = path,
            pathTemplate = "/api/v1/invitations",
            queryParams = queryParams,
            headers = headers,
            body = createInvitationDto
        )

        // These descriptors let the client pick the serializer for the outgoing DTO and the
        // deserializer for the reply, since the generic types are not otherwise visible at
        // runtime.
        val requestTypeInfo: TypeInfo = typeInfo<CreateInvitationDto>()
        val responseTypeInfo: TypeInfo = typeInfo<InvitationDto>()

        // The caller's requestOptions block goes to the client untouched, so per-call settings are
        // applied there rather than here.
        return client.execute(request, requestTypeInfo, responseTypeInfo, requestOptions)
    }

    /**
     * Fetches the sponsorship information
     */
    suspend fun getSponsorshipInvitations(requestOptions: RequestOptions.() -> Unit = {}): Result<SponsorshipDto> {
        val path = "/api/v1/invitations/sponsorship"
        val queryParams = mapOf<String, List<Any>>()
        val headers = mapOf<String, String>()

        val request = ApiRequest(
            baseUrl = baseUrl,
            method = HttpMethod.GET,
            path = path,
            pathTemplate = "/api/v1/invitations/sponsorship",
            queryParams = queryParams,
            headers = headers,
            body = Unit
        )

        // A GET has no payload, so Unit is passed both as the body and as its type.
        val requestTypeInfo: TypeInfo = typeInfo<Unit>()
        val responseTypeInfo: TypeInfo = typeInfo<SponsorshipDto>()

        return client.execute(request, requestTypeInfo, responseTypeInfo, requestOptions)
    }

    /**
     * Checks whether a mobile number is linked to an invitation
     */
    suspend fun isMobileNumberLinkedToInvitationInvitations(mobileNumber: String, requestOptions: RequestOptions.() -> Unit = {}): Result<Unit> {
        // The template keeps a placeholder while the path carries the real value. For example,
        // "0612" gives path "/api/v1/invitations/0612" and template
        // "/api/v1/invitations/:mobileNumber".
        val pathTemplate = "/api/v1/invitations/{mobileNumber}".replace("{mobileNumber}", ":mobileNumber")
        val path = "/api/v1/invitations/{mobileNumber}".replace("{mobileNumber}", mobileNumber.toString())
        val queryParams = mapOf<String, List<Any>>()
        val headers = mapOf<String, String>()

        val request = ApiRequest(
            baseUrl = baseUrl,
            method = HttpMethod.HEAD,
            path = path,
            pathTemplate = pathTemplate,
            queryParams = queryParams,
            headers = headers,
            body = Unit
        )

        val requestTypeInfo: TypeInfo = typeInfo<Unit>()
        // The response type is Unit, so the Result carries no payload and any answer can only come
        // from whether it succeeds.
        val responseTypeInfo: TypeInfo = typeInfo<Unit>()

        return client.execute(request, requestTypeInfo, responseTypeInfo, requestOptions)
    }
}
