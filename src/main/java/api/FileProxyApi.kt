/*
 * Uploads a file and its descriptive fields as a multipart form to the files endpoint. The form
 * fields go into a map, which is wrapped in a multipart request config. The config is passed to
 * ApiClient.executeUpload together with the response type, the request options and an optional
 * progress listener.
 */
package api

import fr.melrovik.melrovikApi.common.ApiClient
import fr.melrovik.melrovikApi.common.HttpMethod
import fr.melrovik.melrovikApi.common.ClientRequestConfigMultiPartImplem
import fr.melrovik.melrovikApi.common.RequestOptions
import fr.melrovik.melrovikApi.common.UploadListener
import fr.melrovik.melrovikApi.frontOffice.models.FilePostOutDto
import io.ktor.util.reflect.typeInfo
import java.io.File

class FileProxyApi(
    private val client: ApiClient,
    private val baseUrl: String
) {
    suspend fun fileControllerCreate(name: String, type: String, path: String, file: File, tags: List<String>? = null, requestOptions: (RequestOptions) -> Unit = {}, uploadListener: UploadListener? = null): Result<FilePostOutDto> {
        val formParams = mutableMapOf<String, Any>()
            .apply {
                put("name", name)
                put("type", type)
                put("path", path)
                // A null tags list leaves the field out entirely, while an empty list is still
                // added.
                tags?.let { put("tags", it) }
                put("file", file)
            }

        // No Content-Type header is set here, unlike the JSON calls, so headers stays an empty
        // map.
        val localVariableConfig = ClientRequestConfigMultiPartImplem(
            baseUrl = baseUrl,
            method = HttpMethod.POST,
            path = "/api/v1/files",
            pathUnformatted = "/api/v1/files",
            queries = mapOf(

            ),
            headers = mapOf(),
                formData = formParams
        )

        return client.executeUpload(localVariableConfig, typeInfo<FilePostOutDto>(), requestOptions, uploadListener)
    }
}
