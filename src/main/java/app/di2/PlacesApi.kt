/*
 * Declares three Retrofit suspend calls to the Google Places web service. Each is a GET that sends
 * its parameters as query strings and parses the JSON body into the given response type. Paging
 * uses pagetoken: Retrofit leaves a null token out of the URL, so passing null requests the first
 * page.
 */
package app.di2

import fr.melrovik.app.data.source.remote.response.places.GooglePlaceDetailsResponse
import fr.melrovik.app.data.source.remote.response.places.GooglePlacesResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Google Places web service (text search, nearby search and place details), built on Retrofit by
 * NetworkModule.provideMapsApi.
 */
interface PlacesApi {
    /**
     * types, locale and radius are sent as the type, language and radius parameters. The API key
     * travels in the query string as key.
     */
    @GET("maps/api/place/textsearch/json")
    suspend fun searchPlacesByText(
        @Query("query") input: String,
        @Query("type") types: String,
        @Query("language") locale: String,
        @Query("radius") radius: Long,
        @Query("key") apiKey: String,
        @Query("pagetoken") pagetoken: String?,
    ): GooglePlacesResponse

    /** The location is given already encoded, as "latitude%2Clongitude". */
    @GET("maps/api/place/nearbysearch/json")
    suspend fun searchPlacesByLocation(
        @Query("location", encoded = true) location: String,
        @Query("type") types: String,
        @Query("language") locale: String,
        @Query("radius") radius: Long,
        @Query("key") apiKey: String,
        @Query("pagetoken") pagetoken: String?,
    ): GooglePlacesResponse

    /**
     * Fetches one place by place_id, in the given language. It takes no paging token.
     */
    @GET("maps/api/place/details/json")
    suspend fun getPlaceDetails(
        @Query("place_id") placeId: String,
        @Query("key") apiKey: String,
        @Query("language") language: String,
    ): GooglePlaceDetailsResponse
}
