/*
 * Retrofit interface for calls to absolute URLs, made through the default RxJava3 Retrofit: one
 * streamed download and one POST whose headers the caller sets.
 */
package app.di2

import io.reactivex.rxjava3.core.Observable
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Streaming
import retrofit2.http.Url

interface ServiceEndpoint {
    @Streaming
    @GET
    fun fetchUrl(@Url url: String): Observable<ResponseBody>

    /**
     * Retrofit leaves out a null Content-Type header, and each entry in tags is sent as an extra
     * header.
     */
    @POST
    fun postToUrl(
        @Header("Accept") accept: String,
        @Header("Content-Type") content_type: String?,
        @Header("Cache-Control") cache_control: String,
        @Url toUrl: String,
        @Body body: RequestBody,
        @HeaderMap tags: Map<String, String>
    ): Observable<ResponseBody>

}
