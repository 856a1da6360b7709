package app.di2

import android.content.Context
import app.auth.AuthDataStore
import app.auth.mapping.AuthResponseMapper
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Signs the requests of NetworkModule's main OkHttpClient with the stored session's access token
 * (the client "without auth" leaves it out). With nobody signed in the request goes as it is.
 */
class RequestInterceptor(private val context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // OkHttp runs interceptors off the main thread, so the stored session is read in place.
        val credentials = runBlocking { AuthResponseMapper.map(AuthDataStore.getAuthState(context)) }
        val request = credentials?.let {
            chain.request().newBuilder().header("Authorization", "Bearer ${it.accessToken}").build()
        } ?: chain.request()
        return chain.proceed(request)
    }
}
