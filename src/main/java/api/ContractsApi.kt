/*
 * Wraps the contract routes of a remote HTTP service as suspend functions. Each function builds
 * one ApiRequest from the fixed baseUrl, a path with the contract id put in, optional query
 * parameters and a body. It then records the body and result types with typeInfo and hands
 * everything to the shared ApiClient. The two nested enums give the allowed filter values for the
 * v2 contract list. The class holds no mutable state and sets no call order; the only per-call
 * change is the requestOptions lambda, which is passed on to the client untouched.
 */
package api

import fr.melrovik.melrovikApi.common.ApiClient
import fr.melrovik.melrovikApi.common.ApiRequest
import fr.melrovik.melrovikApi.common.HttpMethod
import fr.melrovik.melrovikApi.common.RequestOptions
import fr.melrovik.melrovikApi.frontOffice.models.ContractResponse
import fr.melrovik.melrovikApi.frontOffice.models.DocumentForMelrovikDto
import fr.melrovik.melrovikApi.frontOffice.models.GetCertificateDto
import fr.melrovik.melrovikApi.frontOffice.models.GuaranteeDetailsWordingDto
import fr.melrovik.melrovikApi.frontOffice.models.LowMileageInfoDto
import fr.melrovik.melrovikApi.frontOffice.models.OutputGetCertificateDto
import fr.melrovik.melrovikApi.frontOffice.models.ReceiptDto
import fr.melrovik.melrovikApi.frontOffice.models.RibInfoDto
import fr.melrovik.melrovikApi.frontOffice.models.WarrantyDetailDto
import io.ktor.util.reflect.typeInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each method maps to one contract endpoint relative to baseUrl and returns whatever client.execute
 * yields for the given body and result types. v1 and v2 routes sit side by side with different
 * result types.
 */
public class ContractsApi(
    private val client: ApiClient,
    private val baseUrl: String,
) {

    /**
     * Contract state filter of [getContractsV2]
     */
    @Serializable
    @SerialName("fr.melrovik.melrovikApi.frontOffice.apis.ContractsApi.AdnContractState_getContractsV2")
    public enum class AdnContractState(private val value: kotlin.String) {
        @SerialName("ENCOURS")
        Encours("ENCOURS"),

        @SerialName("PRE")
        Pre("PRE"),

        @SerialName("SANSEFF")
        Sanseff("SANSEFF"),

        @SerialName("RESIL")
        Resil("RESIL"),

        @SerialName("NULLITE")
        Nullite("NULLITE"),

        @SerialName("BLOCTERME")
        Blocterme("BLOCTERME"),

        @SerialName("SUSP")
        Susp("SUSP"),

        @SerialName("ANNULE")
        Annule("ANNULE"),
    }

    /**
     * Product type filter of [getContractsV2]
     */
    @Serializable
    @SerialName("fr.melrovik.melrovikApi.frontOffice.apis.ContractsApi.ProductType_getContractsV2")
    public enum class ProductType(private val value: kotlin.String) {
        @SerialName("CONTRACT_TYPE_CAR_ESTIMATE")
        CarEstimate("CONTRACT_TYPE_CAR_ESTIMATE"),

        @SerialName("CONTRACT_TYPE_MRH_ESTIMATE")
        MrhEstimate("CONTRACT_TYPE_MRH_ESTIMATE"),

        @SerialName("CONTRACT_TYPE_PNO_ESTIMATE")
        PnoEstimate("CONTRACT_TYPE_PNO_ESTIMATE"),

        @SerialName("CONTRACT_TYPE_TEL_ESTIMATE")
        TelEstimate("CONTRACT_TYPE_TEL_ESTIMATE"),

        @SerialName("CONTRACT_TYPE_MBK_ESTIMATE")
        MbkEstimate("CONTRACT_TYPE_MBK_ESTIMATE"),
    }

    /**
     * Generate a certificate for a contract
     * @return OutputGetCertificateDto
     */
    public suspend fun generateCertificateContracts(
        id: kotlin.String,
        getCertificateDto: GetCertificateDto,
        requestOptions: RequestOptions.() -> Unit = {},
    ): Result<OutputGetCertificateDto> {
        // The id goes into path as given, while pathTemplate keeps the route shape with :id in its
        // place. For id 42 the path is /api/v1/contracts/42/certificate/generate and the template
        // is /api/v1/contracts/:id/certificate/generate, so the template is the same for every
        // contract.
        val request = ApiRequest(
            baseUrl = baseUrl,
            method = HttpMethod.POST,
            path = "/api/v1/contracts/{id}/certificate/generate".replace("{id}", id),
            pathTemplate = "/api/v1/contracts/{id}/certificate/generate".replace("{id}", ":id"),
            queryParams = emptyMap(),
            headers = mutableMapOf<String, String>().apply {
                // This is the only method that sets Content-Type, as it is the only one sending a
                // real body; the GET methods pass Unit and an empty header map.
                put("Content-Type", "application/json")
            },
            body = getCertificateDto,
        )
        // typeInfo is reified, so it keeps the full result type for the client to decode into; it
        // must match the second type argument of execute.
        val resultType = typeInfo<OutputGetCertificateDto>()
        // Describes the body type for encoding and must match both the first type argument of
        // execute and the type of getCertificateDto.
        val bodyTypeInfo = typeInfo<GetCertificateDto>()
        // The Result comes straight from the client, and this method adds no error handling of its
        // own, so success or failure is whatever execute reports.
        return client.execute<GetCertificateDto, OutputGetCertificateDto>(request, bodyTypeInfo, resultType, requestOptions)
    }

    /**
     * Get contracts
     * 
     * @param page Page number
     * @param size Number of items per page
     * @return kotlin.collections.List<ContractResponse>
     */
    public suspend fun getContractsV2(
        page: kotlin.Int? = null,
        size: kotlin.Int? = null,
        withTranslations: kotlin.Boolean? = null,
        productType: ProductType? = null,
        adnContractState: AdnContractState? = null,
        withAttachment: kotlin.Boolean? = null,
        requestOptions: RequestOptions.() -> Unit = {},
    ): Result<kotlin.collections.List<ContractResponse>> {
        // No id is taken here, so path and pathTemplate are the same fixed string.
        val request = ApiRequest(
            baseUrl = baseUrl,
            method = HttpMethod.GET,
            path = "/api/v2/contracts",
            pathTemplate = "/api/v2/contracts",
            queryParams = mutableMapOf<String, Any>().apply {
                // A parameter is added only when it is non-null, so null means the key is absent.
                // Zero and false are non-null and are still sent: page = 0 with size = null gives
                // a map holding just page to 0.
                page?.let { put("page", it) }
                size?.let { put("size", it) }
                withTranslations?.let { put("withTranslations", it) }
                // The enum constant itself is stored as Any; turning it into query text is left to
                // the client.
                productType?.let { put("productType", it) }
                adnContractState?.let { put("adnContractState", it) }
                // With every argument left at its default the map stays empty, and the list is
                // requested without filters.
                withAttachment?.let { put("withAttachment", it) }
            },
            headers = emptyMap(),
            body = Unit,
        )
        // typeInfo keeps the List element type, which a plain class reference would lose to
        // erasure. Changing the return type means changing this line, the execute call and the
        // signature together.
        val resultType = typeInfo<kotlin.collections.List<ContractResponse>>()
        // Unit marks a request with no body and pairs with body = Unit above.
        val bodyTypeInfo = typeInfo<Unit>()
        return client.execute<Unit, kotlin.collections.List<ContractResponse>>(request, bodyTypeInfo, resultType, requestOptions)
    }

    /**
     * Get all documents of a Contract
     * @return kotlin.collections.List<DocumentForMelrovikDto>
     */
    public suspend fun getDocumentsContracts(
        id: kotlin.String,
        requestOptions: RequestOptions.() -> Unit = {},
    ): Result<kotlin.collections.List<DocumentForMelrovikDto>> {
        // The id is put in the same way as on the other per-contract routes; only the /documents
        // suffix differs.
        val request = ApiRequest(
            baseUrl = baseUrl,
            method = HttpMethod.GET,
            path = "/api/v1/contracts/{id}/documents".replace("{id}", id),
            pathTemplate = "/api/v1/contracts/{id}/documents".replace("{id}", ":id"),
            queryParams = emptyMap(),
            headers = emptyMap(),
            body = Unit,
        )
        val resultType = typeInfo<kotlin.collections.List<DocumentForMelrovikDto>>()
        val bodyTypeInfo = typeInfo<Unit>()
        // The decoded list is returned as the client gives it, with no filtering or sorting here.
        return client.execute<Unit, kotlin.collections.List<DocumentForMelrovikDto>>(request, bodyTypeInfo, resultType, requestOptions)
    }

    /**
     * Get the low mileage information
     * @return LowMileageInfoDto
     */
    public suspend fun getLowMileageInformationContracts(
        id: kotlin.String,
        requestOptions: RequestOptions.() -> Unit = {},
    ): Result<LowMileageInfoDto> {
        // The id goes into the /low-mileage route the same way, and the single result is decoded
        // as one LowMileageInfoDto.
        val request = ApiRequest(
            baseUrl = baseUrl,
            method = HttpMethod.GET,
            path = "/api/v1/contracts/{id}/low-mileage".replace("{id}", id),
            pathTemplate = "/api/v1/contracts/{id}/low-mileage".replace("{id}", ":id"),
            queryParams = emptyMap(),
            headers = emptyMap(),
            body = Unit,
        )
        val resultType = typeInfo<LowMileageInfoDto>()
        val bodyTypeInfo = typeInfo<Unit>()
        // A GET with no body, so bodyTypeInfo is Unit as in the other read methods.
        return client.execute<Unit, LowMileageInfoDto>(request, bodyTypeInfo, resultType, requestOptions)
    }

    /**
     * Get a contract by id
     * @return ContractResponse
     */
    public suspend fun getOneContractsV2(
        id: kotlin.String,
        withTranslations: kotlin.Boolean? = null,
        requestOptions: RequestOptions.() -> Unit = {},
    ): Result<ContractResponse> {
        // This v2 single-contract route also accepts a query parameter, unlike the v1 per-contract
        // routes.
        val request = ApiRequest(
            baseUrl = baseUrl,
            method = HttpMethod.GET,
            path = "/api/v2/contracts/{id}".replace("{id}", id),
            pathTemplate = "/api/v2/contracts/{id}".replace("{id}", ":id"),
            queryParams = mutableMapOf<String, Any>().apply {
                // withTranslations is sent whenever it is set, whether true or false; null leaves
                // the map empty.
                withTranslations?.let { put("withTranslations", it) }
            },
            headers = emptyMap(),
            body = Unit,
        )
        val resultType = typeInfo<ContractResponse>()
        val bodyTypeInfo = typeInfo<Unit>()
        // The type arguments here must stay in step with the two typeInfo values above, or the
        // client is told one type and asked for another.
        return client.execute<Unit, ContractResponse>(request, bodyTypeInfo, resultType, requestOptions)
    }

    /**
     * Get all receipts/invoices of a Contract
     * @return kotlin.collections.List<ReceiptDto>
     */
    public suspend fun getReceiptsByContractContracts(
        id: kotlin.String,
        requestOptions: RequestOptions.() -> Unit = {},
    ): Result<kotlin.collections.List<ReceiptDto>> {
        // The id is put in as above, and the /receipts list is decoded into ReceiptDto items.
        val request = ApiRequest(
            baseUrl = baseUrl,
            method = HttpMethod.GET,
            path = "/api/v1/contracts/{id}/receipts".replace("{id}", id),
            pathTemplate = "/api/v1/contracts/{id}/receipts".replace("{id}", ":id"),
            queryParams = emptyMap(),
            headers = emptyMap(),
            body = Unit,
        )
        val resultType = typeInfo<kotlin.collections.List<ReceiptDto>>()
        val bodyTypeInfo = typeInfo<Unit>()
        return client.execute<Unit, kotlin.collections.List<ReceiptDto>>(request, bodyTypeInfo, resultType, requestOptions)
    }

    /**
     * Get rib of a Contract
     * @return RibInfoDto
     */
    public suspend fun getRibContracts(
        id: kotlin.String,
        requestOptions: RequestOptions.() -> Unit = {},
    ): Result<RibInfoDto> {
        // The route ends in /iban while the response is decoded as RibInfoDto.
        val request = ApiRequest(
            baseUrl = baseUrl,
            method = HttpMethod.GET,
            path = "/api/v1/contracts/{id}/iban".replace("{id}", id),
            pathTemplate = "/api/v1/contracts/{id}/iban".replace("{id}", ":id"),
            queryParams = emptyMap(),
            headers = emptyMap(),
            body = Unit,
        )
        val resultType = typeInfo<RibInfoDto>()
        val bodyTypeInfo = typeInfo<Unit>()
        // The same pattern as the other read methods: no body, a single DTO result, and a Result
        // passed back unchanged.
        return client.execute<Unit, RibInfoDto>(request, bodyTypeInfo, resultType, requestOptions)
    }

    /**
     * Get the warranties informations of a contract
     * @return kotlin.collections.List<GuaranteeDetailsWordingDto>
     */
    public suspend fun getWarrantiesDetailsContracts(
        id: kotlin.String,
        requestOptions: RequestOptions.() -> Unit = {},
    ): Result<kotlin.collections.List<GuaranteeDetailsWordingDto>> {
        // This v1 warranties route is decoded as GuaranteeDetailsWordingDto items. The v2 method
        // below uses the same suffix under /api/v2 with a different element type, so the two are
        // not interchangeable.
        val request = ApiRequest(
            baseUrl = baseUrl,
            method = HttpMethod.GET,
            path = "/api/v1/contracts/{id}/warranties-details".replace("{id}", id),
            pathTemplate = "/api/v1/contracts/{id}/warranties-details".replace("{id}", ":id"),
            queryParams = emptyMap(),
            headers = emptyMap(),
            body = Unit,
        )
        val resultType = typeInfo<kotlin.collections.List<GuaranteeDetailsWordingDto>>()
        val bodyTypeInfo = typeInfo<Unit>()
        return client.execute<Unit, kotlin.collections.List<GuaranteeDetailsWordingDto>>(request, bodyTypeInfo, resultType, requestOptions)
    }

    /**
     * Get the warranties informations of a contract
     * @return kotlin.collections.List<WarrantyDetailDto>
     */
    public suspend fun getWarrantiesDetailsContractsV2(
        id: kotlin.String,
        requestOptions: RequestOptions.() -> Unit = {},
    ): Result<kotlin.collections.List<WarrantyDetailDto>> {
        // Only the version segment differs from the v1 route above, and the items decode as
        // WarrantyDetailDto. Callers must pick the method that matches the type they expect.
        val request = ApiRequest(
            baseUrl = baseUrl,
            method = HttpMethod.GET,
            path = "/api/v2/contracts/{id}/warranties-details".replace("{id}", id),
            pathTemplate = "/api/v2/contracts/{id}/warranties-details".replace("{id}", ":id"),
            queryParams = emptyMap(),
            headers = emptyMap(),
            body = Unit,
        )
        val resultType = typeInfo<kotlin.collections.List<WarrantyDetailDto>>()
        val bodyTypeInfo = typeInfo<Unit>()
        // As in every method, the list type given to execute must match resultType and the
        // declared return type.
        return client.execute<Unit, kotlin.collections.List<WarrantyDetailDto>>(request, bodyTypeInfo, resultType, requestOptions)
    }

}
