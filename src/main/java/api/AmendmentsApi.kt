/*
 * Sends the contract amendment calls as JSON POST requests: car pricing in two API versions, "mrh"
 * pricing, final validation and step validation. Each method puts the contract id into its route,
 * wraps the route and the DTO body in an ApiRequest, and describes the request and response types
 * with ktor TypeInfo. It then hands all of this to ApiClient.execute and returns the Result that
 * comes back. The methods share only the injected client and base URL, so they can be called in
 * any order.
 */
package api

import io.ktor.util.reflect.TypeInfo

import fr.melrovik.melrovikApi.common.ApiClient
import fr.melrovik.melrovikApi.common.ApiRequest
import fr.melrovik.melrovikApi.common.HttpMethod
import fr.melrovik.melrovikApi.common.RequestOptions
import fr.melrovik.melrovikApi.frontOffice.models.AmendmentCarDto
import fr.melrovik.melrovikApi.frontOffice.models.AmendmentCarDtoResponse
import fr.melrovik.melrovikApi.frontOffice.models.AmendmentCarResponseDtoV2
import fr.melrovik.melrovikApi.frontOffice.models.AmendmentMrhDto
import fr.melrovik.melrovikApi.frontOffice.models.AmendmentValidateDto
import fr.melrovik.melrovikApi.frontOffice.models.ContractResponse
import fr.melrovik.melrovikApi.frontOffice.models.EstimateType
import fr.melrovik.melrovikApi.frontOffice.models.ValidateAmendmentStepBodyDto
import fr.melrovik.melrovikApi.frontOffice.models.ValidateAmendmentStepResultDto
import io.ktor.util.reflect.typeInfoImpl
import kotlin.reflect.jvm.javaType
import kotlin.reflect.typeOf

/**
 * The client and baseUrl are fixed at construction and used by every method, with baseUrl passed
 * as the first ApiRequest argument.
 */
public class AmendmentsApi(private val client: ApiClient, private val baseUrl: String) {
  public suspend fun requestPriceForAmendmentAmendmentCar(
    id: kotlin.String,
    amendmentCarDto: AmendmentCarDto,
    requestOptions: RequestOptions.() -> Unit = {},
  ): Result<AmendmentCarDtoResponse> {
    // The id is inserted as given into the route, so id "42" yields
    // "/api/v1/contracts/42/amendment/car/request-price".
    val url = "/api/v1/contracts/{id}/amendment/car/request-price".replace("{id}", "$id")
    // Two forms of the route go in: path has the real id, and pathTemplate keeps the ":id"
    // placeholder, so every id shares the same template
    // "/api/v1/contracts/:id/amendment/car/request-price".
    val apiRequest =
      ApiRequest(
        baseUrl,
        method = HttpMethod.POST,
        path = url,
        pathTemplate = "/api/v1/contracts/{id}/amendment/car/request-price".replace("{id}", ":id"),
        queryParams = emptyMap(),
        headers = mutableMapOf("Content-Type" to "application/json"),
        body = amendmentCarDto,
      )

    // typeOf keeps the full Kotlin type, and TypeInfo pairs it with the class, so execute knows
    // which type to serialize the body from and which to decode the reply into.
    val requestType = typeOf<AmendmentCarDto>()
    val requestTypeInfo = TypeInfo(AmendmentCarDto::class, requestType)
    val responseType = typeOf<AmendmentCarDtoResponse>()
    val responseTypeInfo = TypeInfo(AmendmentCarDtoResponse::class, responseType)
    // The request options lambda defaults to an empty block, so callers pass it only to change
    // options on this one call.
    return client.execute(apiRequest, requestTypeInfo, responseTypeInfo, requestOptions)
  }

  /**
   * The v2 route takes the same AmendmentCarDto body as the v1 call but decodes the reply as
   * AmendmentCarResponseDtoV2, so callers must choose the method that matches the response model
   * they expect.
   */
  public suspend fun requestPriceForAmendmentAmendmentCarV2(
    id: kotlin.String,
    amendmentCarDto: AmendmentCarDto,
    requestOptions: RequestOptions.() -> Unit = {},
  ): Result<AmendmentCarResponseDtoV2> {
    val url = "/api/v2/contracts/{id}/amendment/car/request-price".replace("{id}", "$id")
    val apiRequest =
      ApiRequest(
        baseUrl,
        method = HttpMethod.POST,
        path = url,
        pathTemplate = "/api/v2/contracts/{id}/amendment/car/request-price".replace("{id}", ":id"),
        queryParams = emptyMap(),
        headers = mutableMapOf("Content-Type" to "application/json"),
        body = amendmentCarDto,
      )

    val requestType = typeOf<AmendmentCarDto>()
    val requestTypeInfo = TypeInfo(AmendmentCarDto::class, requestType)
    val responseType = typeOf<AmendmentCarResponseDtoV2>()
    val responseTypeInfo = TypeInfo(AmendmentCarResponseDtoV2::class, responseType)
    return client.execute(apiRequest, requestTypeInfo, responseTypeInfo, requestOptions)
  }

  /**
   * The "mrh" pricing call follows the same pattern with an AmendmentMrhDto body, and its reply is
   * decoded into an EstimateType.
   */
  public suspend fun requestPriceForAmendmentAmendmentMrh(
    id: kotlin.String,
    amendmentMrhDto: AmendmentMrhDto,
    requestOptions: RequestOptions.() -> Unit = {},
  ): Result<EstimateType> {
    val url = "/api/v1/contracts/{id}/amendment/mrh/request-price".replace("{id}", "$id")
    val apiRequest =
      ApiRequest(
        baseUrl,
        method = HttpMethod.POST,
        path = url,
        pathTemplate = "/api/v1/contracts/{id}/amendment/mrh/request-price".replace("{id}", ":id"),
        queryParams = emptyMap(),
        headers = mutableMapOf("Content-Type" to "application/json"),
        body = amendmentMrhDto,
      )

    val requestType = typeOf<AmendmentMrhDto>()
    val requestTypeInfo = TypeInfo(AmendmentMrhDto::class, requestType)
    val responseType = typeOf<EstimateType>()
    val responseTypeInfo = TypeInfo(EstimateType::class, responseType)
    return client.execute(apiRequest, requestTypeInfo, responseTypeInfo, requestOptions)
  }

  /**
   * The validate call posts an AmendmentValidateDto to the contract's amendment/validate route and
   * decodes the reply as a ContractResponse.
   */
  public suspend fun validateAmendment(
    id: kotlin.String,
    amendmentValidateDto: AmendmentValidateDto,
    requestOptions: RequestOptions.() -> Unit = {},
  ): Result<ContractResponse> {
    val url = "/api/v1/contracts/{id}/amendment/validate".replace("{id}", "$id")
    val apiRequest =
      ApiRequest(
        baseUrl,
        method = HttpMethod.POST,
        path = url,
        pathTemplate = "/api/v1/contracts/{id}/amendment/validate".replace("{id}", ":id"),
        queryParams = emptyMap(),
        headers = mutableMapOf("Content-Type" to "application/json"),
        body = amendmentValidateDto,
      )

    val requestType = typeOf<AmendmentValidateDto>()
    val requestTypeInfo = TypeInfo(AmendmentValidateDto::class, requestType)
    val responseType = typeOf<ContractResponse>()
    val responseTypeInfo = TypeInfo(ContractResponse::class, responseType)
    return client.execute(apiRequest, requestTypeInfo, responseTypeInfo, requestOptions)
  }

  /**
   * The step validation call posts to "validate-step" instead of "validate" and decodes a
   * ValidateAmendmentStepResultDto rather than a ContractResponse.
   */
  public suspend fun validateStepAmendment(
    id: kotlin.String,
    validateAmendmentStepBodyDto: ValidateAmendmentStepBodyDto,
    requestOptions: RequestOptions.() -> Unit = {},
  ): Result<ValidateAmendmentStepResultDto> {
    val url = "/api/v1/contracts/{id}/amendment/validate-step".replace("{id}", "$id")
    val apiRequest =
      ApiRequest(
        baseUrl,
        method = HttpMethod.POST,
        path = url,
        pathTemplate = "/api/v1/contracts/{id}/amendment/validate-step".replace("{id}", ":id"),
        queryParams = emptyMap(),
        headers = mutableMapOf("Content-Type" to "application/json"),
        body = validateAmendmentStepBodyDto,
      )

    val requestType = typeOf<ValidateAmendmentStepBodyDto>()
    val requestTypeInfo = TypeInfo(ValidateAmendmentStepBodyDto::class, requestType)
    val responseType = typeOf<ValidateAmendmentStepResultDto>()
    val responseTypeInfo = TypeInfo(ValidateAmendmentStepResultDto::class, responseType)
    // Whatever execute returns, success or failure, is passed back to the caller unchanged inside
    // the Result.
    return client.execute(apiRequest, requestTypeInfo, responseTypeInfo, requestOptions)
  }
}
