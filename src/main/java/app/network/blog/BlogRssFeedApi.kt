package app.network.blog

import fr.melrovik.alohomora.ktor.client.core.Alohomora
import http.HttpMethod
import http.HttpRequest
import io.ktor.util.reflect.typeInfo

class BlogRssFeedApi(
    private val client: Alohomora,
    private val baseUrl: String,
) {
    suspend fun getRssFeed(): Result<String> {
        // Requests baseUrl itself, with an empty path and query and no body.
        val request = HttpRequest(
            baseUrl = baseUrl,
            method = HttpMethod.GET,
            path = "",
            query = "",
            body = Unit,
        )

        // These tell the client to send Unit and decode the response as a String.
        val reifiedInfoInput = typeInfo<Unit>()
        val reifiedInfoOutput = typeInfo<String>()
        return client.execute(request, reifiedInfoInput, reifiedInfoOutput)
    }
}
