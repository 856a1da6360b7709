/*
 * Wraps the single GET endpoint that returns the list of full members. It builds an ApiRequest
 * with no body, no headers and no query parameters, then hands it to the shared ApiClient. Type
 * info for the empty Unit body and for the list response goes along with it.
 */
package api

import fr.melrovik.melrovikApi.common.ApiClient
import fr.melrovik.melrovikApi.common.ApiRequest
import fr.melrovik.melrovikApi.common.HttpMethod
import fr.melrovik.melrovikApi.common.RequestOptions
import fr.melrovik.melrovikApi.frontOffice.models.FullMembersResponseInner
import io.ktor.util.reflect.typeInfo

/**
 * Holds only the client and base URL, so one instance can serve any number of calls in any order.
 */
public class FullMembersApi(
    private val client: ApiClient,
    private val baseUrl: String
) {

    /**
     * Fetches all full members.
     *
     * @return Result<List<FullMembersResponseInner>>
     */
    @Suppress("UNCHECKED_CAST")
    public suspend fun getFullMembersFullMembers(
        requestOptions: RequestOptions.() -> Unit = {}
    ): Result<List<FullMembersResponseInner>> {
        // The path has no placeholders, so pathTemplate and path are the same literal string.
        val apiRequest = ApiRequest(
            method = HttpMethod.GET,
            baseUrl = baseUrl,
            pathTemplate = "/api/v1/full-members",
            path = "/api/v1/full-members",
            body = Unit,
            headers = mapOf(),
            queryParams = mapOf()
        )
        // The caller's requestOptions block is passed through unchanged, so any per-call settings
        // come from the caller rather than from this method.
        return client.execute(apiRequest, typeInfo<Unit>(), typeInfo<List<FullMembersResponseInner>>(), requestOptions)
    }

}
