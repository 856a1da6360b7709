/*
 * Starts a backend replacement, points LocalEnvironmentConfig at it through a system property, and
 * stores one contract. Each test signs in through SignInServer, writes the session to
 * AuthDataStore, and builds an AlohomoraClientHolder that picks it up. It then calls the
 * contracts, disaster-case and file-proxy APIs through holder.transport. The tests cover stored
 * data coming back unchanged, HTTP and token errors, renewal of an expired token and upload
 * progress.
 */
package app.network.client

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.api.MelrovikApi
import app.auth.AuthDataStore
import auth.OAuthOpenIdConfig
import backend.BackendReplacement
import environment2.LocalEnvironmentConfig
import fr.melrovik.alohomora.ktor.client.core.AlohomoraException
import fr.melrovik.melrovikApi.common.ProgressListener
import fr.melrovik.melrovikApi.frontOffice.models.ContractResponse
import fr.melrovik.melrovikApi.frontOffice.models.CreateDisasterCaseDto
import fr.melrovik.melrovikApi.frontOffice.models.EDisasterCaseNature
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import signin.SignInServer
import java.io.File

/**
 * The api/ clients through AlohomoraClientHolder (the maker's client and MelrovikClientTransport)
 * to the backend replacement, signed in by the sign-in stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class BackendCallsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val backend = BackendReplacement()
    /**
     * lateinit because both depend on the backend URL, which is known only after startBackend
     * starts the backend.
     */
    private lateinit var environment: LocalEnvironmentConfig
    private lateinit var openIdConfig: OAuthOpenIdConfig

    @Before
    fun startBackend() {
        // backend.start() returns the URL; it is set before LocalEnvironmentConfig() below so the
        // config is built with it.
        System.setProperty(LocalEnvironmentConfig.BACKEND_URL_SETTING, backend.start())
        environment = LocalEnvironmentConfig()
        // Built from the environment's values; its issuerUrl is where signedInClient signs in.
        openIdConfig = OAuthOpenIdConfig.OpenIdConfigFactory.create(
            baseUrl = environment.audience,
            realmName = environment.realmName,
            clientId = environment.clientId,
            redirectUrl = environment.redirectUri,
        )
        // Every test starts with contract c1 stored.
        backend.putContract("c1", Json.parseToJsonElement(CONTRACT).jsonObject)
    }

    @After
    fun stopBackend() {
        // Clears the property so the next test's start sets its own URL.
        backend.stop()
        System.clearProperty(LocalEnvironmentConfig.BACKEND_URL_SETTING)
    }

    /** Signs in (the test's own call to the stand-in), then builds the app's client holder on that session. */
    private fun signedInClient(tokenLifetimeMillis: Long): MelrovikApi {
        // The lifetime in milliseconds sets when the token expires; 0 makes it expired at once,
        // which the renewal test relies on.
        val session = SignInServer.signIn(openIdConfig.issuerUrl, tokenLifetimeMillis)
        // Stored before the holder is built, so the holder starts from this session.
        runBlocking { AuthDataStore.updateAuthState(context, session) }
        val holder = AlohomoraClientHolder(context, environment, null)
        val deadline = System.currentTimeMillis() + 5_000
        // Polls every 10 ms for up to 5 seconds. If the client never reports being logged in, it
        // returns anyway and the calls show the failure.
        while (!holder.httpClient.isLoggedIn && System.currentTimeMillis() < deadline) Thread.sleep(10)
        return holder.transport
    }

    @Test
    fun aStoredContractAndADeclaredDisasterCaseComeBackAsStored() = runBlocking {
        val melrovikApi = signedInClient(tokenLifetimeMillis = 5 * 60_000L)
        // Unknown keys are ignored because the JSON holds fields ContractResponse may not declare;
        // the API must return an object equal to this one.
        val stored = Json { ignoreUnknownKeys = true }.decodeFromString(ContractResponse.serializer(), CONTRACT)

        // Fetching by id and listing all both return exactly the stored contract.
        assertEquals(stored, melrovikApi.contractsApi().getOneContractsV2("c1").getOrThrow())
        assertEquals(listOf(stored), melrovikApi.contractsApi().getContractsV2().getOrThrow())

        val api = melrovikApi.disasterCasesApi()
        // Creating a case on c1 links it to that contract. The case can then be read back by its
        // _id and is the only one in the list.
        val created = api.createDisasterCasesByContractV2(
            "c1",
            CreateDisasterCaseDto(nature = EDisasterCaseNature.BrokenGlass, date = "2026-12-01", circumstances = "Stone on the windscreen"),
        ).getOrThrow()

        assertEquals("c1", created.contract.id)
        assertEquals(created, api.getOneDisasterCases(created._id).getOrThrow())
        assertEquals(listOf(created), api.getDisasterCases().getOrThrow())
    }

    @Test
    fun aMissingCaseIsAnHttpErrorAndARefusedSessionAnInvalidToken() = runBlocking {
        val api = signedInClient(tokenLifetimeMillis = 5 * 60_000L).disasterCasesApi()

        // An unknown id fails with AlohomoraException.Http carrying status 404, returned as a
        // Result failure rather than thrown.
        val missing = api.getOneDisasterCases("nope").exceptionOrNull()
        assertTrue(missing is AlohomoraException.Http && missing.response.status == HttpStatusCode.NotFound)

        // After every session is revoked, the same call fails as AuthorizationTokenInvalid instead
        // of 404.
        SignInServer.revokeAll()
        val refused = api.getOneDisasterCases("nope").exceptionOrNull()
        assertTrue(refused.toString(), refused is AlohomoraException.AuthorizationTokenInvalid)
    }

    @Test
    fun anExpiredTokenIsRenewedByTheSignInServerBeforeTheCall() = runBlocking {
        val api = signedInClient(tokenLifetimeMillis = 0).disasterCasesApi()
        // Read before the call so that only the renewal is counted.
        val tokensBefore = SignInServer.tokenRequests.get()

        val cases = api.getDisasterCases()
        assertTrue(cases.toString(), cases.isSuccess)
        // Exactly one new token request: the expired token was renewed once before the call went
        // through.
        assertEquals(tokensBefore + 1, SignInServer.tokenRequests.get())
    }

    /** A claim document sent to the file proxy (J24) tells its progress listener the bytes sent, up to the whole file. */
    @Test
    fun anUploadedFileReportsItsProgressToTheListener() = runBlocking {
        val api = signedInClient(tokenLifetimeMillis = 5 * 60_000L).fileProxyApi()
        // A 4096-byte temporary file, so the progress can be checked against a known length.
        val file = File.createTempFile("invoice", ".jpg").apply { writeBytes(ByteArray(4096) { it.toByte() }) }
        // Each bytesWritten value reported, in order.
        val sent = mutableListOf<Long>()

        val uploaded = api.fileControllerCreate(name = file.name, type = "INVOICE", path = "u1/claims/k1", file = file,
            uploadListener = object : ProgressListener {
                override fun update(bytesWritten: Long, contentLength: Long) { sent += bytesWritten }
            })

        assertTrue(uploaded.toString(), uploaded.isSuccess)
        // At least one report must come, and the last must reach the file's 4096 bytes.
        assertTrue(sent.toString(), sent.isNotEmpty() && sent.last() >= file.length())
    }

    /**
     * CONTRACT is parsed both into the backend's store and into the expected ContractResponse, so
     * both sides start from the same JSON.
     */
    private companion object {
        /** A phone contract as the insurer holds it, with the details a disaster case copies. */
        const val CONTRACT = """{
            "_id": "c1", "id": "c1", "productType": "CONTRACT_TYPE_TEL_ESTIMATE", "state": "ESTIMATED",
            "creationDate": 1, "requestDate": 2, "validationDate": 3, "validityEndDate": 4, "subscriptionDate": 5,
            "contractPdfUrl": "c1.pdf", "declaration": {"model": "P9", "brand": "Pixel"},
            "firstleo": {"userKey": "u1", "login": "ana", "firstname": "Ana", "lastname": "Roy", "username": "ana",
                "email": "ana@example.org", "mobilenumber": "0600000000"},
            "selectedOption": {"id": "o1", "adnCode": "TEL", "name": "Phone", "guarantees": [],
                "wording": {"summary": [], "details": []}, "excesses": []},
            "adnContractInfo": {"idClient": "1", "idReference": "2", "key": "3", "etat": "EN_COURS"},
            "contractInfo": {"effectDate": 6, "address": {}, "isMonthlyDirectDebit": true,
                "delegateCancellation": {"enable": false, "currentInsurerName": "", "currentContractIdentifier": ""}},
            "type": "CAR", "product": "car", "reference": "C-1",
            "warranties": [{"id": "CAR_ASS", "adnCode": "ASS", "indemnityDetails": "assistance"}],
            "customer": {"userKey": "u1", "firstname": "Ana", "lastname": "Roy", "email": "ana@example.org",
                "mobilenumber": "0600000000", "address": {"town": "Lyon"}}
        }"""
    }
}
