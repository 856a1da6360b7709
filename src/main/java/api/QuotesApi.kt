/*
 * Wraps the quote endpoints of a remote HTTP API in suspend functions that each return whatever
 * `Result` `ApiClient.execute` yields. Every method builds two path strings: a template with
 * `:name` placeholders and a concrete path with the caller's values. It packs them into an
 * `ApiRequest` with the query map, the headers and a body, captures Ktor type info for the body
 * and response types, and delegates to the injected client. The methods share only the
 * constructor's `client` and `baseUrl`. The shown code imposes no call order between them.
 */
package api

import fr.melrovik.melrovikApi.common.ApiClient
import fr.melrovik.melrovikApi.common.ApiRequest
import fr.melrovik.melrovikApi.common.HttpMethod
import fr.melrovik.melrovikApi.common.RequestOptions
import fr.melrovik.melrovikApi.frontOffice.models.QuaviNixInfoDto
import fr.melrovik.melrovikApi.frontOffice.models.CheckFraudRiskDto
import fr.melrovik.melrovikApi.frontOffice.models.ContractPaymentDto
import fr.melrovik.melrovikApi.frontOffice.models.ContractResponse
import fr.melrovik.melrovikApi.frontOffice.models.EProductType
import fr.melrovik.melrovikApi.frontOffice.models.PaymentIntentDto
import fr.melrovik.melrovikApi.frontOffice.models.QuoteResponse
import fr.melrovik.melrovikApi.frontOffice.models.ValidateQuoteDto
import fr.melrovik.melrovikApi.frontOffice.models.ValidityPromotionalOfferDto
import io.ktor.util.reflect.typeInfo

/**
 * Holds no state besides `client` and `baseUrl`, which every method passes unchanged into each
 * request.
 */
class QuotesApi(private val client: ApiClient, private val baseUrl: String) {
    /**
     * Vérifier le risque de fraude d'un devis
     *
     * @param id * 
     * @param quaviNixInfoDto 
     * @return CheckFraudRiskDto
     */
    suspend fun checkFraudRiskQuotesV2(id: String, quaviNixInfoDto: QuaviNixInfoDto, requestOptions: (RequestOptions) -> Unit = {}): Result<CheckFraudRiskDto> = 
        run {
            
            // Swaps `{id}` for the literal `:id`, giving `/api/v2/quotes/:id/check-fraud-risk`.
            // This string stays the same for every id and is sent alongside the concrete path.
            val pathTemplate = "/api/v2/quotes/{id}/check-fraud-risk".replace("{" + "id" + "}", """:id""")
            // The id is interpolated as-is, so id `q42` yields
            // `/api/v2/quotes/q42/check-fraud-risk`.
            val path = "/api/v2/quotes/{id}/check-fraud-risk".replace("{" + "id" + "}", "${id}")
            val queryParams = emptyMap<String, Any?>()
            val headers = mutableMapOf<String, String>()
                // Declared only on methods that send a DTO body; the GET calls and the bodiless
                // subscription use an empty header map instead.
                headers["Content-Type"] = "application/json"

            val request = ApiRequest(
                baseUrl = baseUrl,
                method = HttpMethod.POST,
                path = path,
                pathTemplate = pathTemplate,
                queryParams = queryParams,
                headers = headers,
                body = quaviNixInfoDto
            )

            // Reified `typeInfo` keeps the exact static types, so the client knows how to
            // serialize the body and what to decode the response into.
            val requestTypeInfo = typeInfo<QuaviNixInfoDto>()
            val responseTypeInfo = typeInfo<CheckFraudRiskDto>()
            
            // The caller's `requestOptions` lambda is forwarded untouched; its default `{}`
            // changes nothing.
            client.execute(request, requestTypeInfo, responseTypeInfo, requestOptions) 
        }
    /**
    * Vérifier la validité d&#x27;un code d&#x27;offre promotionnelle
    *
    * @param code * 
    * @param quoteId * 
    * @return ValidityPromotionalOfferDto
    */
    suspend fun checkValidityCodePromotionalOffer(code: String, quoteId: String, requestOptions: (RequestOptions) -> Unit = {}): Result<ValidityPromotionalOfferDto> = 
        run {
            
            // Two placeholders are replaced in turn, `code` then `quoteId`. For example, code
            // `WELCOME` and quoteId `q1` give
            // `/api/v1/quotes/q1/promotional-offers/WELCOME/validity`. This is the only endpoint
            // here under `v1`.
            val pathTemplate = "/api/v1/quotes/{quoteId}/promotional-offers/{code}/validity".replace("{" + "code" + "}", """:code""").replace("{" + "quoteId" + "}", """:quoteId""")
            val path = "/api/v1/quotes/{quoteId}/promotional-offers/{code}/validity".replace("{" + "code" + "}", "${code}").replace("{" + "quoteId" + "}", "${quoteId}")
            val queryParams = emptyMap<String, Any?>()
            val headers = emptyMap<String, String>()
            // A GET carries no payload, so `Unit` stands as the body and `typeInfo<Unit>()` below
            // matches it.
            val data = Unit

            val request = ApiRequest(
                baseUrl = baseUrl,
                method = HttpMethod.GET,
                path = path,
                pathTemplate = pathTemplate,
                queryParams = queryParams,
                headers = headers,
                body = data
            )

            val requestTypeInfo = typeInfo<Unit>()
            val responseTypeInfo = typeInfo<ValidityPromotionalOfferDto>()
            
            client.execute(request, requestTypeInfo, responseTypeInfo, requestOptions) 
        }
    /**
     * Déclencher le paiement d'un devis
     *
     * @param id * 
     * @param contractPaymentDto 
     * @return PaymentIntentDto
     */
    suspend fun contractPaymentQuotesV2(id: String, contractPaymentDto: ContractPaymentDto, requestOptions: (RequestOptions) -> Unit = {}): Result<PaymentIntentDto> = 
        run {
            
            val pathTemplate = "/api/v2/quotes/{id}/payment".replace("{" + "id" + "}", """:id""")
            // Same substitution as the other id routes, with the `/payment` suffix; the response
            // type is `PaymentIntentDto`, not the request DTO.
            val path = "/api/v2/quotes/{id}/payment".replace("{" + "id" + "}", "${id}")
            val queryParams = emptyMap<String, Any?>()
            val headers = mutableMapOf<String, String>()
                headers["Content-Type"] = "application/json"

            val request = ApiRequest(
                baseUrl = baseUrl,
                method = HttpMethod.POST,
                path = path,
                pathTemplate = pathTemplate,
                queryParams = queryParams,
                headers = headers,
                body = contractPaymentDto
            )

            val requestTypeInfo = typeInfo<ContractPaymentDto>()
            val responseTypeInfo = typeInfo<PaymentIntentDto>()
            
            client.execute(request, requestTypeInfo, responseTypeInfo, requestOptions) 
        }
    /**
     * Récupérer la liste des devis
     *
     * @param productType  (optional)
     * @param page  (optional)
     * @param size  (optional)
     * @return List<QuoteResponse>
     */
    suspend fun getQuotesV2(productType: List<EProductType>? = null, page: Int? = null, size: Int? = null, requestOptions: (RequestOptions) -> Unit = {}): Result<List<QuoteResponse>> = 
        run {
            
            // No path parameters, so the template and the concrete path are the same literal.
            val pathTemplate = "/api/v2/quotes"
            val path = "/api/v2/quotes"
            val queryParams = mutableMapOf<String, Any?>()
                // Each optional parameter becomes a key only when non-null, so omitted arguments
                // send no key at all. For example, `getQuotesV2(page = 0)` yields `{"page": 0}`,
                // since zero is non-null and kept. `productType` is stored as the whole list under
                // one key.
                productType?.let { queryParams["productType"] = it }
                page?.let { queryParams["page"] = it }
                size?.let { queryParams["size"] = it }
            val headers = emptyMap<String, String>()
            val data = Unit

            val request = ApiRequest(
                baseUrl = baseUrl,
                method = HttpMethod.GET,
                path = path,
                pathTemplate = pathTemplate,
                queryParams = queryParams,
                headers = headers,
                body = data
            )

            val requestTypeInfo = typeInfo<Unit>()
            // The list element type is kept in the type info, so each entry can be decoded as a
            // `QuoteResponse`.
            val responseTypeInfo = typeInfo<List<QuoteResponse>>()
            
            client.execute(request, requestTypeInfo, responseTypeInfo, requestOptions) 
        }
    /**
    * Souscrire à un devis
    *
    * @param id * 
    * @return ContractResponse
    */
    suspend fun subscribeQuotesV2(id: String, requestOptions: (RequestOptions) -> Unit = {}): Result<ContractResponse> = 
        run {
            
            // Subscription uses POST yet sends no payload, hence the `Unit` body and no
            // Content-Type header in the lines below.
            val pathTemplate = "/api/v2/quotes/{id}/subscription".replace("{" + "id" + "}", """:id""")
            val path = "/api/v2/quotes/{id}/subscription".replace("{" + "id" + "}", "${id}")
            val queryParams = emptyMap<String, Any?>()
            val headers = emptyMap<String, String>()
            val data = Unit

            val request = ApiRequest(
                baseUrl = baseUrl,
                method = HttpMethod.POST,
                path = path,
                pathTemplate = pathTemplate,
                queryParams = queryParams,
                headers = headers,
                body = data
            )

            val requestTypeInfo = typeInfo<Unit>()
            // Only the response is typed here; the request type is `Unit` to match the empty body.
            val responseTypeInfo = typeInfo<ContractResponse>()
            
            client.execute(request, requestTypeInfo, responseTypeInfo, requestOptions) 
        }
    /**
     * Valider un devis
     *
     * @param id * 
     * @param validateQuoteDto 
     * @return QuoteResponse
     */
    suspend fun validateQuotesV2(id: String, validateQuoteDto: ValidateQuoteDto, requestOptions: (RequestOptions) -> Unit = {}): Result<QuoteResponse> = 
        run {
            
            // Same `:id` template scheme as the other v2 routes, with the `/validation` suffix.
            val pathTemplate = "/api/v2/quotes/{id}/validation".replace("{" + "id" + "}", """:id""")
            val path = "/api/v2/quotes/{id}/validation".replace("{" + "id" + "}", "${id}")
            val queryParams = emptyMap<String, Any?>()
            val headers = mutableMapOf<String, String>()
                // Set because `validateQuoteDto` is sent as the body.
                headers["Content-Type"] = "application/json"

            val request = ApiRequest(
                baseUrl = baseUrl,
                method = HttpMethod.POST,
                path = path,
                pathTemplate = pathTemplate,
                queryParams = queryParams,
                headers = headers,
                body = validateQuoteDto
            )

            val requestTypeInfo = typeInfo<ValidateQuoteDto>()
            // The response decodes into the same `QuoteResponse` type that `getQuotesV2` returns
            // as list elements.
            val responseTypeInfo = typeInfo<QuoteResponse>()
            
            // Returns the client's `Result` directly, with no further handling in this class.
            client.execute(request, requestTypeInfo, responseTypeInfo, requestOptions) 
        }
}
