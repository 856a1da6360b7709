package app.repository

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import api.AuthentifiedCustomersApi
import app.analytics.GlobalTracker
import app.database2.DatabaseProvider
import app.holder.ValueStore
import app.proof.ProfileRemoteDataSource
import app.settings3.UserPreferences
import environment2.LocalEnvironmentConfig
import fr.melrovik.app.data.source.profile.FirstLeoUser
import fr.melrovik.melrovikApi.common.ApiClient
import fr.melrovik.melrovikApi.common.ClientRequestConfig
import fr.melrovik.melrovikApi.common.MultiPartRequestConfig
import fr.melrovik.melrovikApi.common.RequestOptions
import fr.melrovik.melrovikApi.common.UploadListener
import holder.ValueHolder
import io.ktor.util.reflect.TypeInfo
import java.io.IOException
import java.util.concurrent.Executors
import local2.QuoteLocalDataSource
import local2.StatisticsLocalDataSource2
import local2.UserLocalDataSource
import moto.MotoLocalDataSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import preferences.AppPreferences
import preferences.UniverseAccessPreferences

/** The signed-in user is kept in the app's preferences through UserRepository and UserLocalDataSource. */
@RunWith(RobolectricTestRunner::class)
class UserRepositoryTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val database = DatabaseProvider().createDatabase(context, GlobalTracker(LocalEnvironmentConfig(), UserPreferences(UniverseAccessPreferences(context)), null))

    /** The backend refuses every request, and the paths asked are noted. */
    private val requestedPaths = mutableListOf<String>()
    private val refusingClient = object : ApiClient {
        override suspend fun <Body, Response> execute(requestConfig: ClientRequestConfig<Body>, bodyTypeInfo: TypeInfo,
            responseTypeInfo: TypeInfo, requestOptions: RequestOptions.() -> Unit): Result<Response> {
            requestedPaths += requestConfig.path
            return Result.failure(IOException("offline"))
        }

        override suspend fun <Response> executeUpload(requestConfig: MultiPartRequestConfig, responseTypeInfo: TypeInfo,
            requestOptions: RequestOptions.() -> Unit, uploadListener: UploadListener?): Result<Response> =
            Result.failure(IOException("offline"))
    }

    private fun repository(): UserRepository {
        val preferences = AppPreferences(context)
        val local = UserLocalDataSource(preferences, database, QuoteLocalDataSource(database), StatisticsLocalDataSource2(preferences),
            ValueStore(), ValueHolder(), MotoLocalDataSource())
        return UserRepository(local, ProfileRemoteDataSource(AuthentifiedCustomersApi(refusingClient, "http://127.0.0.1:1")))
    }

    @Test
    fun aSavedUserIsReadBackAFailedPhoneUpdateKeepsItAndClearingTheSessionForgetsIt() {
        val user = FirstLeoUser(token = "key-1", firstname = "Ana", isAnonymous = false)
        repository().saveUser(user)

        // A repository opened later reads what was kept.
        val later = repository()
        assertEquals(user, later.getUser())
        assertEquals("key-1", later.getUserKey())
        val observed = later.observeUser()
        observed.observeForever { }
        ShadowLooper.idleMainLooper()
        assertEquals(user, observed.value)

        // A refused phone update is returned as a failure, the profile is not fetched again and the kept user stays.
        val result = later.updatePhone("+33600000000").blockingGet()
        assertTrue(result.isFailure)
        assertEquals(1, requestedPaths.size)
        assertEquals(user, repository().getUser())

        // Room refuses its blocking calls on the main thread.
        Executors.newSingleThreadExecutor().submit { later.clearSession() }.get()
        assertNull(repository().getUser())
        assertEquals("", repository().getUserKey())
    }
}
