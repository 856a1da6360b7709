package api

import fr.melrovik.melrovikApi.common.ApiClient
import fr.melrovik.melrovikApi.common.ApiRequest
import fr.melrovik.melrovikApi.common.HttpMethod
import fr.melrovik.melrovikApi.common.RequestOptions
import fr.melrovik.melrovikApi.frontOffice.models.TalsaBexDataForRequestPriceDto
import fr.melrovik.melrovikApi.frontOffice.models.TalsaBexDto
import fr.melrovik.melrovikApi.frontOffice.models.TalsaBexSimulationDto
import io.ktor.util.reflect.typeInfo

/** Requêtes autour des conducteurs secondaires */
class TelroTraApi(
  private val client: ApiClient,
  private val baseUrl: String,
) {

  /** Confirmer les conducteurs secondaires */

  suspend fun confirmTelroTraByContract(
    id: String,
    talsaBexDataForRequestPriceDto: TalsaBexDataForRequestPriceDto,
    requestOptions: RequestOptions.() -> Unit = {},
  ): Result<TalsaBexDto> {
    // This takes the same body type as the price request, but the response is a TalsaBexDto
    // rather than a simulation. pathTemplate keeps ":id", while path gets the raw id. For example,
    // "7" gives "/api/v1/contracts/7/secondary-drivers/confirm".
    return client.execute(
      requestConfig = ApiRequest(
        baseUrl = baseUrl,
        method = HttpMethod.POST,
        pathTemplate = "/api/v1/contracts/{id}/secondary-drivers/confirm"
          .replace("{" + "id" + "}", ":id"),
        path = "/api/v1/contracts/{id}/secondary-drivers/confirm"
          .replace("{" + "id" + "}", id.toString()),
        queryParams = emptyMap(),
        headers = mutableMapOf(
          "Content-Type" to "application/json",
        ),
        body = talsaBexDataForRequestPriceDto,
      ),
      bodyTypeInfo = typeInfo<TalsaBexDataForRequestPriceDto>(),
      responseTypeInfo = typeInfo<TalsaBexDto>(),
      requestOptions = requestOptions,
    )
  }


  /** Récupérer les conducteurs secondaires */

  suspend fun getTelroTraByContract(
    id: String,
    requestOptions: RequestOptions.() -> Unit = {},
  ): Result<List<TalsaBexDto>> {
    // There is no body, so both the body and its type info are Unit. Unlike the POST calls, no
    // Content-Type header is set.
    return client.execute(
      requestConfig = ApiRequest(
        baseUrl = baseUrl,
        method = HttpMethod.GET,
        pathTemplate = "/api/v1/contracts/{id}/secondary-drivers"
          .replace("{" + "id" + "}", ":id"),
        path = "/api/v1/contracts/{id}/secondary-drivers"
          .replace("{" + "id" + "}", id.toString()),
        queryParams = emptyMap(),
        headers = emptyMap(),
        body = Unit,
      ),
      bodyTypeInfo = typeInfo<Unit>(),
      responseTypeInfo = typeInfo<List<TalsaBexDto>>(),
      requestOptions = requestOptions,
    )
  }


  /** Demander le prix */

  suspend fun requestPriceTelroTraByContract(
    id: String,
    talsaBexDataForRequestPriceDto: TalsaBexDataForRequestPriceDto,
    requestOptions: RequestOptions.() -> Unit = {},
  ): Result<TalsaBexSimulationDto> {
    // This sends the same DTO as confirmTelroTraByContract but posts to "/price" and
    // returns a TalsaBexSimulationDto. The id is inserted without encoding, so it must be a
    // single path segment.
    return client.execute(
      requestConfig = ApiRequest(
        baseUrl = baseUrl,
        method = HttpMethod.POST,
        pathTemplate = "/api/v1/contracts/{id}/secondary-drivers/price"
          .replace("{" + "id" + "}", ":id"),
        path = "/api/v1/contracts/{id}/secondary-drivers/price"
          .replace("{" + "id" + "}", id.toString()),
        queryParams = emptyMap(),
        headers = mutableMapOf(
          "Content-Type" to "application/json",
        ),
        body = talsaBexDataForRequestPriceDto,
      ),
      bodyTypeInfo = typeInfo<TalsaBexDataForRequestPriceDto>(),
      responseTypeInfo = typeInfo<TalsaBexSimulationDto>(),
      requestOptions = requestOptions,
    )
  }
}
