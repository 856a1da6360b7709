/*
 * Fetches the blog RSS feed as raw text with a GET on the base URL itself, using an empty path and
 * no query parameters.
 */
package app.network.blog

import fr.melrovik.alohomora.ktor.client.core.Alohomora
import io.ktor.util.reflect.typeInfo
import request.RequestBodyConfig
import request.RequestMethod

class BlogRssFeedApi(
    private val client: Alohomora,
    private val baseUrl: String,
) {
    suspend fun getRssFeed(): Result<String> {
        val request = RequestBodyConfig(
            baseUrl = baseUrl,
            method = RequestMethod.GET,
            path = "",
            queryParams = emptyMap(),
            body = Unit,
        )

        // These type infos tell the client to send a Unit body and to read the response as a
        // String.
        val reifiedInfoInput = typeInfo<Unit>()
        val reifiedInfoOutput = typeInfo<String>()
        return client.request(request, reifiedInfoInput, reifiedInfoOutput)
    }
}
