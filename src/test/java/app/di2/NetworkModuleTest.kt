/*
 * Starts the backend replacement, points LocalEnvironmentConfig at it through a system property,
 * and builds two Retrofit endpoints with NetworkModule's providers: one with the request
 * interceptor, one without. After the session is revoked, only the endpoint with the interceptor
 * is refused.
 */
package app.di2

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthDataStore
import backend.BackendReplacement
import environment2.LocalEnvironmentConfig
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import signin.SignInServer

/** The Retrofit side as NetworkModule builds it, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class NetworkModuleTest {
    private val application: Application = ApplicationProvider.getApplicationContext()
    private val backend = BackendReplacement()

    /**
     * Stopping the backend and clearing the property keeps later tests from using this URL.
     */
    @After
    fun stopBackend() {
        backend.stop()
        System.clearProperty(LocalEnvironmentConfig.BACKEND_URL_SETTING)
    }

    /**
     * Mirrors the module's chain: HTTP cache, then client, then Retrofit with the module's Json,
     * then the endpoint. Only withAuth adds the interceptor built from the application.
     */
    private fun NetworkModule.endpoint(baseUrl: String, withAuth: Boolean): ServiceEndpoint {
        val cache = provideHttpCache(application)
        val client = if (withAuth) {
            provideOkHttpClient(cache, provideRequestInterceptor(application), provideLoggingInterceptor())
        } else {
            provideOkHttpClientWithoutAuth(cache, provideLoggingInterceptor())
        }
        return provideEndpointService(provideRetrofit(baseUrl, client, provideJson()))
    }

    @Test
    fun theMainClientSendsTheStoredSessionsTokenAndTheOtherNone() {
        // The property must be set before the config on the next line is created, since that
        // config supplies the base URL used below.
        System.setProperty(LocalEnvironmentConfig.BACKEND_URL_SETTING, backend.start())
        val environment = LocalEnvironmentConfig()
        backend.putContract("c1", JsonObject(mapOf("id" to JsonPrimitive("c1"))))
        // A session is issued for the config's audience and stored in AuthDataStore.
        val session = SignInServer.signIn(environment.audience)
        runBlocking { AuthDataStore.updateAuthState(application, session) }
        val url = "${environment.getBaseUrl()}/api/v2/contracts/c1"
        val module = NetworkModule()
        val signed = module.endpoint(environment.getBaseUrl(), withAuth = true)
        val unsigned = module.endpoint(environment.getBaseUrl(), withAuth = false)

        // With a valid session, the signed client receives the contract body exactly as it was
        // stored.
        assertEquals("""{"id":"c1"}""", signed.fetchUrl(url).blockingFirst().string())

        // Once the session is refused, only the client that sends its token is turned away.
        SignInServer.revokeAll()
        // runCatching keeps the failure so its HTTP code can be checked.
        val refused = runCatching { signed.fetchUrl(url).blockingFirst() }.exceptionOrNull()
        // The refusal reaches the caller as a Retrofit HttpException with status 401.
        assertEquals(HttpStatusCode.Unauthorized.value, (refused as HttpException).code())
        // The unsigned client still gets the body, so the backend does not require a token for
        // this contract.
        assertEquals("""{"id":"c1"}""", unsigned.fetchUrl(url).blockingFirst().string())
    }
}
