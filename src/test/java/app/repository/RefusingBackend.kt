/*
 * Gives tests a UserRepository wired like the app's, on the real preferences and a database from
 * DatabaseProvider, with an ApiClient stub in place of the network. The stub records each execute
 * request in requests and fails it with an IOException; uploads fail without being recorded. Each
 * call to users builds a new repository on the same database and preferences, so what one
 * repository writes, another reads.
 */
package app.repository

import android.app.Application
import api.AuthentifiedCustomersApi
import app.analytics.GlobalTracker
import app.database2.DatabaseProvider
import app.holder.ValueStore
import app.proof.ProfileRemoteDataSource
import app.settings3.UserPreferences
import environment2.LocalEnvironmentConfig
import fr.melrovik.melrovikApi.common.ApiClient
import fr.melrovik.melrovikApi.common.ClientRequestConfig
import fr.melrovik.melrovikApi.common.MultiPartRequestConfig
import fr.melrovik.melrovikApi.common.RequestOptions
import fr.melrovik.melrovikApi.common.UploadListener
import holder.ValueHolder
import io.ktor.util.reflect.TypeInfo
import java.io.IOException
import local2.QuoteLocalDataSource
import local2.StatisticsLocalDataSource2
import local2.UserLocalDataSource
import moto.MotoLocalDataSource
import preferences.AppPreferences
import preferences.UniverseAccessPreferences

/** A backend that refuses every request and notes each one asked, and the signed-in user's repository on it, as the app builds it. */
class RefusingBackend(private val context: Application) {
    /**
     * This is only passed to the API as its base; the stub client never connects anywhere.
     */
    val url = "http://127.0.0.1:1"
    /**
     * Shared by every repository from users, so request counts add up across them.
     */
    val requests = mutableListOf<ClientRequestConfig<*>>()
    val client = object : ApiClient {
        override suspend fun <Body, Response> execute(requestConfig: ClientRequestConfig<Body>, bodyTypeInfo: TypeInfo,
            responseTypeInfo: TypeInfo, requestOptions: RequestOptions.() -> Unit): Result<Response> {
            // The request is recorded before the failure is returned, so a refused request still
            // counts.
            requests += requestConfig
            return Result.failure(IOException("offline"))
        }

        // Uploads are refused but never added to requests.
        override suspend fun <Response> executeUpload(requestConfig: MultiPartRequestConfig, responseTypeInfo: TypeInfo,
            requestOptions: RequestOptions.() -> Unit, uploadListener: UploadListener?): Result<Response> =
            Result.failure(IOException("offline"))
    }
    /**
     * Created once per backend and shared by all repositories from users.
     */
    private val database = DatabaseProvider().createDatabase(context, GlobalTracker(LocalEnvironmentConfig(), UserPreferences(UniverseAccessPreferences(context)), null))

    /** A repository on the app's preferences and database, which a repository opened later reads again. */
    fun users(): UserRepository {
        val preferences = AppPreferences(context)
        val local = UserLocalDataSource(preferences, database, QuoteLocalDataSource(database), StatisticsLocalDataSource2(preferences),
            ValueStore(), ValueHolder(), MotoLocalDataSource())
        // The remote source sends its requests through the refusing client.
        return UserRepository(local, ProfileRemoteDataSource(AuthentifiedCustomersApi(client, url)))
    }
}
