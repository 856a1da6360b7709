/*
 * Runs the consent data source against an in-memory ApiClient. Backend records each request's path
 * and body and echoes the commercial flag back as a ConsentDto. Once refuse is set, it fails every
 * call; uploads always fail. The test sends true and then false and checks that both bodies
 * reached the consents path in that order. It then sets refuse and expects the failure to come
 * back as a failed Result, not a thrown exception.
 */
package consent.remote

import api.AuthentifiedCustomersApi
import api.ConsentsApi
import api.ContractConsentsApi
import fr.melrovik.melrovikApi.common.ApiClient
import fr.melrovik.melrovikApi.common.ClientRequestConfig
import fr.melrovik.melrovikApi.common.MultiPartRequestConfig
import fr.melrovik.melrovikApi.common.RequestOptions
import fr.melrovik.melrovikApi.common.UploadListener
import fr.melrovik.melrovikApi.frontOffice.models.ConsentDto
import fr.melrovik.melrovikApi.frontOffice.models.ConsentInfoDto
import fr.melrovik.melrovikApi.frontOffice.models.CreateConsentDto
import io.ktor.util.reflect.TypeInfo
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The user's answer on the consent sheet reaches the backend as the commercial consent. */
@RunWith(RobolectricTestRunner::class)
class ConsentRemoteDataSourceTest {

    /** Keeps what is posted; answers with the consent kept, or refuses once told to. */
    private class Backend : ApiClient {
        val posted = mutableListOf<Pair<String, Any?>>()
        var refuse = false

        @Suppress("UNCHECKED_CAST")
        override suspend fun <Body, Response> execute(requestConfig: ClientRequestConfig<Body>, bodyTypeInfo: TypeInfo,
            responseTypeInfo: TypeInfo, requestOptions: RequestOptions.() -> Unit): Result<Response> {
            // Refusal is checked before recording, so a refused call leaves posted unchanged.
            if (refuse) return Result.failure(IOException("refused"))
            posted += requestConfig.path to requestConfig.body
            // Any other body type would throw a ClassCastException here; the test only sends
            // consent creations.
            val body = requestConfig.body as CreateConsentDto
            // This unchecked cast is the reason for the suppression above; it holds only while the
            // caller expects a ConsentDto.
            return Result.success(ConsentDto(_id = "c1", commercial = body.commercial) as Response)
        }

        override suspend fun <Response> executeUpload(requestConfig: MultiPartRequestConfig, responseTypeInfo: TypeInfo,
            requestOptions: RequestOptions.() -> Unit, uploadListener: UploadListener?): Result<Response> =
            Result.failure(IOException("no upload here"))
    }

    /** The source calls on the main thread's context, which runBlocking holds here: main work runs in place. */
    @Before
    fun mainInPlace() = Dispatchers.setMain(Dispatchers.Unconfined)

    @After
    fun mainAgain() = Dispatchers.resetMain()

    @Test
    fun anAnswerIsSentAsTheCommercialConsentAndARefusalComesBackAsAFailure() = runBlocking {
        val backend = Backend()
        // All three APIs share one Backend, so every call is answered in place and this base is
        // never contacted; the recorded paths do not include it.
        val url = "http://127.0.0.1:1"
        val source = ConsentRemoteDataSource(ConsentsApi(backend, url), AuthentifiedCustomersApi(backend, url),
            ContractConsentsApi(backend, url))

        assertTrue(source.sendConsent(true).isSuccess)
        assertTrue(source.sendConsent(false).isSuccess)
        assertEquals(
            listOf(
                "/api/v1/consents" to CreateConsentDto(commercial = ConsentInfoDto(true)),
                "/api/v1/consents" to CreateConsentDto(commercial = ConsentInfoDto(false)),
            ),
            backend.posted
        )

        // From here on, every execute call fails before anything is recorded.
        backend.refuse = true
        assertTrue(source.sendConsent(true).isFailure)
    }
}
