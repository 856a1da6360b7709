/*
 * Wraps three garage endpoints: booking a slot, listing the garages tied to a contract, and
 * listing a garage's bookable slots. Each method builds one ApiRequest and fills the {id}
 * placeholder twice: with the literal :id for pathTemplate and with the caller's id for path. It
 * then passes the request, with body and response type info, to the shared ApiClient. The class
 * holds no state beyond the client and base URL, so the calls need no particular order.
 */
package api

import fr.melrovik.melrovikApi.common.ApiClient
import fr.melrovik.melrovikApi.common.ApiRequest
import fr.melrovik.melrovikApi.common.HttpMethod
import fr.melrovik.melrovikApi.common.RequestOptions
import fr.melrovik.melrovikApi.frontOffice.models.BookGarageSlotDto
import fr.melrovik.melrovikApi.frontOffice.models.EBookingProvider
import fr.melrovik.melrovikApi.frontOffice.models.EBookingProviderService
import fr.melrovik.melrovikApi.frontOffice.models.EGarageCategory
import fr.melrovik.melrovikApi.frontOffice.models.GarageDto
import fr.melrovik.melrovikApi.frontOffice.models.SlotDto
import io.ktor.util.reflect.typeInfo

public class GaragesApi(
    private val client: ApiClient,
    private val baseUrl: String
) {

    /**
     * Books a slot at the garage with the given id.
     *
     * @return Result<Unit>
     */
    @Suppress("UNCHECKED_CAST")
    public suspend fun bookSlotGarages(
        id: String,
        bookGarageSlotDto: BookGarageSlotDto,
        requestOptions: RequestOptions.() -> Unit = {}
    ): Result<Unit> {
        // For id 42, pathTemplate becomes /api/v1/garages/:id/slots while path becomes
        // /api/v1/garages/42/slots, so only path carries the real value. The JSON Content-Type
        // header is set because this request sends a body.
        val apiRequest = ApiRequest(
            method = HttpMethod.POST,
            baseUrl = baseUrl,
            pathTemplate = "/api/v1/garages/{id}/slots".replace("{id}", ":id"),
            path = "/api/v1/garages/{id}/slots".replace("{id}", id),
            body = bookGarageSlotDto,
            headers = mapOf("Content-Type" to "application/json"),
            queryParams = mapOf()
        )
        // Body type info is BookGarageSlotDto rather than Unit, since this is the only request
        // here with a body; the response is read as Unit.
        return client.execute(apiRequest, typeInfo<BookGarageSlotDto>(), typeInfo<Unit>(), requestOptions)
    }

    /**
     * Lists the garages available for a contract; null filters are left out of the query.
     *
     * @return Result<List<GarageDto>>
     */
    @Suppress("UNCHECKED_CAST")
    public suspend fun getGaragesByContractGaragesByContract(
        id: String,
        category: EGarageCategory? = null,
        page: kotlin.Int? = null,
        size: kotlin.Int? = null,
        town: kotlin.String? = null,
        street: kotlin.String? = null,
        zipCode: kotlin.String? = null,
        search: kotlin.String? = null,
        requestOptions: RequestOptions.() -> Unit = {}
    ): Result<List<GarageDto>> {
        val apiRequest = ApiRequest(
            method = HttpMethod.GET,
            baseUrl = baseUrl,
            pathTemplate = "/api/v1/contracts/{id}/garages".replace("{id}", ":id"),
            path = "/api/v1/contracts/{id}/garages".replace("{id}", id),
            body = Unit,
            headers = mapOf(),
            queryParams = buildMap {
                    // Each filter is put only when non-null, so a call with just id sends no query
                    // parameters. Only null is skipped, so page 0 or an empty search string is
                    // still sent.
                    category?.let { put("category", it) }
                    page?.let { put("page", it) }
                    size?.let { put("size", it) }
                    town?.let { put("town", it) }
                    street?.let { put("street", it) }
                    zipCode?.let { put("zipCode", it) }
                    search?.let { put("search", it) }
                }
        )
        // The response is decoded as a list of GarageDto using the type info given here.
        return client.execute(apiRequest, typeInfo<Unit>(), typeInfo<List<GarageDto>>(), requestOptions)
    }

    /**
     * Lists the bookable slots of a garage for a provider and service.
     *
     * @return Result<List<SlotDto>>
     */
    @Suppress("UNCHECKED_CAST")
    public suspend fun getSlotsGarages(
        id: String,
        provider: EBookingProvider,
        service: EBookingProviderService,
        startDate: kotlin.String? = null,
        endDate: kotlin.String? = null,
        requestOptions: RequestOptions.() -> Unit = {}
    ): Result<List<SlotDto>> {
        val apiRequest = ApiRequest(
            method = HttpMethod.GET,
            baseUrl = baseUrl,
            pathTemplate = "/api/v1/garages/{id}/slots".replace("{id}", ":id"),
            path = "/api/v1/garages/{id}/slots".replace("{id}", id),
            body = Unit,
            headers = mapOf(),
            queryParams = buildMap {
                    // The dates are optional, so with startDate null and endDate set, the map
                    // holds only endDate, provider and service.
                    startDate?.let { put("startDate", it) }
                    endDate?.let { put("endDate", it) }
                    // Provider and service are required parameters and are put unconditionally, so
                    // every slot query carries both.
                    put("provider", provider)
                    put("service", service)
                }
        )
        // Uses the same GET pattern as the garage listing, with Unit body type info and a list of
        // SlotDto as the response.
        return client.execute(apiRequest, typeInfo<Unit>(), typeInfo<List<SlotDto>>(), requestOptions)
    }

}
