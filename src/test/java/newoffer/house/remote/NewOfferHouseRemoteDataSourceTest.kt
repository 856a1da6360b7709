package newoffer.house.remote

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import api.AuthentifiedCustomersApi
import api.QuotesApi
import api.SimulationsApi
import app.analytics.GlobalTracker
import app.database2.DatabaseProvider
import app.holder.ValueStore
import app.proof.ProfileRemoteDataSource
import app.repository.UserRepository
import app.settings3.UserPreferences
import environment2.LocalEnvironmentConfig
import fr.melrovik.melrovikApi.common.ApiClient
import fr.melrovik.melrovikApi.common.ClientRequestConfig
import fr.melrovik.melrovikApi.common.MultiPartRequestConfig
import fr.melrovik.melrovikApi.common.RequestOptions
import fr.melrovik.melrovikApi.common.UploadListener
import fr.melrovik.melrovikApi.frontOffice.models.ValidateQuoteDto
import holder.ValueHolder
import io.ktor.util.reflect.TypeInfo
import java.io.IOException
import local2.QuoteLocalDataSource
import local2.StatisticsLocalDataSource2
import local2.UserLocalDataSource
import moto.MotoLocalDataSource
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import preferences.AppPreferences
import preferences.UniverseAccessPreferences

/** The house offer's validation sends the user's choices to the quotes backend. */
@RunWith(RobolectricTestRunner::class)
class NewOfferHouseRemoteDataSourceTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    /** The backend refuses every request, and the bodies sent are noted. */
    private val sentBodies = mutableListOf<Any?>()
    private val refusingClient = object : ApiClient {
        override suspend fun <Body, Response> execute(requestConfig: ClientRequestConfig<Body>, bodyTypeInfo: TypeInfo,
            responseTypeInfo: TypeInfo, requestOptions: RequestOptions.() -> Unit): Result<Response> {
            sentBodies += requestConfig.body
            return Result.failure(IOException("offline"))
        }

        override suspend fun <Response> executeUpload(requestConfig: MultiPartRequestConfig, responseTypeInfo: TypeInfo,
            requestOptions: RequestOptions.() -> Unit, uploadListener: UploadListener?): Result<Response> =
            Result.failure(IOException("offline"))
    }

    @Test
    fun theSelectedMobileOptionIsSentWithTheValidation() {
        val url = "http://127.0.0.1:1"
        val database = DatabaseProvider().createDatabase(context, GlobalTracker(LocalEnvironmentConfig(), UserPreferences(UniverseAccessPreferences(context)), null))
        val preferences = AppPreferences(context)
        val users = UserRepository(UserLocalDataSource(preferences, database, QuoteLocalDataSource(database), StatisticsLocalDataSource2(preferences),
            ValueStore(), ValueHolder(), MotoLocalDataSource()), ProfileRemoteDataSource(AuthentifiedCustomersApi(refusingClient, url)))
        val source = NewOfferHouseRemoteDataSource(context, SimulationsApi(refusingClient, url), QuotesApi(refusingClient, url), users, null)

        runCatching { source.validateHouseEstimate("q1", "f2", mobileSelectedOptionId = "f2", sendEmail = null).blockingGet() }

        assertEquals(listOf(ValidateQuoteDto("f2", mobileSelectedOptionId = "f2")), sentBodies)
    }
}
