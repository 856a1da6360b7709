/*
 * Retrofit interface that posts a RequestAssistanceInput to a full URL with partner-id, time and
 * MAC headers. The call suspends until a RequestAssistanceOutput is decoded.
 */
package app.di2

import app.assistance.remote.RequestAssistanceInput
import app.assistance15.RequestAssistanceOutput
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

interface UploadService {
    @POST
    suspend fun uploadData(
        @Url url: String,
        @Header("x-IdPartner") idPartner: String,
        @Header("x-Time") time: String,
        @Header("x-MAC") hashMac: String,
        @Body data: RequestAssistanceInput
    ): RequestAssistanceOutput
}
