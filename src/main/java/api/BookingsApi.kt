/*
 * Wraps the bookings endpoints: create a booking, delete one by id, list available slots and list
 * bookings. Each method builds an ApiRequest from the shared baseUrl, pairs it with type info for
 * the body and response, and passes both to client.execute, returning its Result as is. The
 * caller's requestOptions lambda is passed through unchanged. Only the constructor's client and
 * baseUrl are shared, and the methods can be called in any order.
 */
package api

import fr.melrovik.melrovikApi.common.ApiClient
import fr.melrovik.melrovikApi.common.ApiRequest
import fr.melrovik.melrovikApi.common.HttpMethod
import fr.melrovik.melrovikApi.common.RequestOptions
import fr.melrovik.melrovikApi.frontOffice.models.BookingDto
import fr.melrovik.melrovikApi.frontOffice.models.CreateBookingDto
import fr.melrovik.melrovikApi.frontOffice.models.DeletedBookingDto
import fr.melrovik.melrovikApi.frontOffice.models.EBookingType
import fr.melrovik.melrovikApi.frontOffice.models.SlotDto
import io.ktor.util.reflect.typeInfo

class BookingsApi(
    private val client: ApiClient,
    private val baseUrl: String,
) {
    /**
     * Only this method sets a JSON Content-Type header, because it is the only one that sends a
     * body.
     */
    suspend fun createBookings(createBookingDto: CreateBookingDto, requestOptions: RequestOptions.() -> Unit = {}): Result<BookingDto> {
        val req = ApiRequest(
            baseUrl = baseUrl,
            method = HttpMethod.POST,
            path = "/api/v1/bookings",
            pathTemplate = "/api/v1/bookings",
            queryParams = emptyMap(),
            headers = mutableMapOf("Content-Type" to "application/json"),
            body = createBookingDto,
        )
        // The body type must match the body's declared type so the client can serialize the DTO.
        val bodyType = typeInfo<CreateBookingDto>()
        val responseType = typeInfo<BookingDto>()
        return client.execute(req, bodyType, responseType, requestOptions)
    }

    suspend fun deleteBookings(id: String, requestOptions: RequestOptions.() -> Unit = {}): Result<DeletedBookingDto> {
        // The raw id is put into the path and ":id" into the template, so id "42" gives path
        // /api/v1/bookings/42 and template /api/v1/bookings/:id. The id is inserted without
        // encoding.
        val req = ApiRequest(
            baseUrl = baseUrl,
            method = HttpMethod.DELETE,
            path = "/api/v1/bookings/{id}".replace("{id}", id),
            pathTemplate = "/api/v1/bookings/{id}".replace("{id}", ":id"),
            queryParams = emptyMap(),
            headers = emptyMap(),
            body = Unit,
        )
        // A Unit body type marks that no payload is sent.
        val bodyType = typeInfo<Unit>()
        val responseType = typeInfo<DeletedBookingDto>()
        return client.execute(req, bodyType, responseType, requestOptions)
    }

    suspend fun getAvailableSlotBookings(type: EBookingType, startDate: String? = null, endDate: String? = null, requestOptions: RequestOptions.() -> Unit = {}): Result<List<SlotDto>> {
        val req = ApiRequest(
            baseUrl = baseUrl,
            method = HttpMethod.GET,
            path = "/api/v1/bookings/slots",
            pathTemplate = "/api/v1/bookings/slots",
            queryParams = mutableMapOf<String, Any>().apply {
                // The dates are added only when they are non-null, so a null startDate with
                // endDate "x" yields only endDate and type. The type parameter is always added.
                if (startDate != null) {
                    put("startDate", startDate)
                }
                if (endDate != null) {
                    put("endDate", endDate)
                }
                put("type", type)
            },
            headers = emptyMap(),
            body = Unit,
        )
        val bodyType = typeInfo<Unit>()
        // typeInfo keeps the List's element type, so the client can decode each entry as a
        // SlotDto.
        val responseType = typeInfo<List<SlotDto>>()
        return client.execute(req, bodyType, responseType, requestOptions)
    }

    /**
     * This uses the same path as createBookings, and only the GET method tells the two requests
     * apart.
     */
    suspend fun getBookingsByUserBookings(requestOptions: RequestOptions.() -> Unit = {}): Result<List<BookingDto>> {
        val req = ApiRequest(
            baseUrl = baseUrl,
            method = HttpMethod.GET,
            path = "/api/v1/bookings",
            pathTemplate = "/api/v1/bookings",
            queryParams = emptyMap(),
            headers = emptyMap(),
            body = Unit,
        )
        val bodyType = typeInfo<Unit>()
        val responseType = typeInfo<List<BookingDto>>()
        return client.execute(req, bodyType, responseType, requestOptions)
    }
}
