/*
 * Wraps the two HTTP calls on a contract's reusable attachments: one GET that reads them and one
 * POST that confirms them, both on the same contract path. Each method builds an ApiRequest from
 * the constructor's client and baseUrl and passes it to client.execute, along with the type info
 * used for the body and the response. The methods share no mutable state and can be called in any
 * order.
 */
package api

import fr.melrovik.melrovikApi.common.ApiClient
import fr.melrovik.melrovikApi.common.ApiRequest
import fr.melrovik.melrovikApi.common.HttpMethod
import fr.melrovik.melrovikApi.common.RequestOptions
import fr.melrovik.melrovikApi.frontOffice.models.ConfirmReusableAttachmentDto
import fr.melrovik.melrovikApi.frontOffice.models.ReusableAttachmentDto
import io.ktor.util.reflect.typeInfo

/** Requêtes autour des réutilisables */
class ReusableAttachmentsApi(
  private val client: ApiClient,
  private val baseUrl: String,
) {

  /** Récupérer les réutilisables */

  suspend fun getReusableAttachments(
    id: String,
    requestOptions: RequestOptions.() -> Unit = {},
  ): Result<List<ReusableAttachmentDto>> {
    // The GET sends a Unit body with no Content-Type header. pathTemplate keeps the placeholder as
    // ":id", while path gets the id unchanged, so "42" gives "/api/v1/contracts/42/reusables".
    return client.execute(
      requestConfig = ApiRequest(
        baseUrl = baseUrl,
        method = HttpMethod.GET,
        pathTemplate = "/api/v1/contracts/{id}/reusables"
          .replace("{" + "id" + "}", ":id"),
        path = "/api/v1/contracts/{id}/reusables"
          .replace("{" + "id" + "}", id.toString()),
        queryParams = emptyMap(),
        headers = emptyMap(),
        body = Unit,
      ),
      bodyTypeInfo = typeInfo<Unit>(),
      responseTypeInfo = typeInfo<List<ReusableAttachmentDto>>(),
      requestOptions = requestOptions,
    )
  }


  /** Valider les réutilisables */

  suspend fun postReusableAttachments(
    id: String,
    confirmReusableAttachmentDto: List<ConfirmReusableAttachmentDto>,
    requestOptions: RequestOptions.() -> Unit = {},
  ): Result<kotlin.Unit> {
    // This uses the same path as the GET but posts the whole list as JSON. An empty list is still
    // sent as a body. The Unit response type means only success or failure is returned, with no
    // payload.
    return client.execute(
      requestConfig = ApiRequest(
        baseUrl = baseUrl,
        method = HttpMethod.POST,
        pathTemplate = "/api/v1/contracts/{id}/reusables"
          .replace("{" + "id" + "}", ":id"),
        path = "/api/v1/contracts/{id}/reusables"
          .replace("{" + "id" + "}", id.toString()),
        queryParams = emptyMap(),
        headers = mutableMapOf(
          "Content-Type" to "application/json",
        ),
        body = confirmReusableAttachmentDto,
      ),
      bodyTypeInfo = typeInfo<List<ConfirmReusableAttachmentDto>>(),
      responseTypeInfo = typeInfo<Unit>(),
      requestOptions = requestOptions,
    )
  }
}
