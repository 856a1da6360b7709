/*
 * Dagger module for the HTTP stack: one shared 10 MB cache and one Json codec feed two
 * OkHttpClients and several Retrofit instances. The default client adds a request interceptor
 * built from the Application, and the "withoutAuth" client leaves it out. The default Retrofit,
 * which carries an RxJava3 call adapter, backs ServiceEndpoint and UploadService. The Places and
 * world-time APIs each get their own Retrofit on a fixed host.
 */
package app.di2

import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import android.app.Application
import json.JsonConfig
import app.logging.Logger
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import dagger.Module
import dagger.Provides
import environment2.LocalSiteInterceptor
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import kotlinx.serialization.json.Json as JsonCodec
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

@Module
class NetworkModule {

    @Provides
    fun provideUploadService(retrofit: Retrofit): UploadService {
        return retrofit.create(UploadService::class.java)
    }

    @Provides
    fun provideMapsApi(
        okHttpClient: OkHttpClient,
        json: JsonCodec
    ): PlacesApi {
        val contentType = "application/json".toMediaType()
        // This uses the default OkHttpClient, so its interceptors and cache apply to Places calls
        // too. Each provision builds a new Retrofit and a new single-thread callback executor.
        return Retrofit.Builder()
            .baseUrl("https://maps.googleapis.com/")
            .client(okHttpClient)
            .addConverterFactory(json.asConverterFactory(contentType))
            .callbackExecutor(Executors.newSingleThreadExecutor())
            .build()
            .create(PlacesApi::class.java)
    }

    @Singleton
    @Provides
    fun provideHttpCache(application: Application): Cache {
        // This is 10 * 1024 * 1024 bytes, stored in the app's cache directory. Because the
        // provider is a singleton, one Cache object serves both OkHttpClients.
        val cacheSize = 10_485_760L // 10MB

        return Cache(application.cacheDir, cacheSize)
    }

    @Provides
    @Singleton
    fun provideJson(): JsonCodec = JsonConfig.createJson()

    @Singleton
    @Provides
    @Named("logging")
    fun provideLoggingInterceptor(): Interceptor {
        val logging = HttpLoggingInterceptor { message ->
            Logger.logVerbose("ApiRequest", message)
        }
        // BASIC logs only the request and response lines with timing and size, not headers or
        // bodies.
        logging.level = HttpLoggingInterceptor.Level.BASIC
        return logging
    }

    @Singleton
    @Provides
    @Named("baseUrl")
    fun provideBaseUrl(): String {
        // Retrofit rejects a base URL whose path does not end in a slash, so the trailing one must
        // stay.
        return "https://api.insurer.example/"
    }

    @Singleton
    @Provides
    fun provideOkHttpClient(
        cache: Cache,
        @Named("request") requestInterceptor: Interceptor,
        @Named("logging") logInterceptor: Interceptor,
    ): OkHttpClient {
        // Application interceptors run in the order they are added, so logging sees each request
        // before the request interceptor and LocalSiteInterceptor change it. Connect, read and
        // write each allow five minutes.
        val builder = OkHttpClient.Builder()
            .addInterceptor(logInterceptor)
            .addInterceptor(requestInterceptor)
            .addInterceptor(LocalSiteInterceptor())
            .cache(cache)
            .connectTimeout(5, TimeUnit.MINUTES)
            .readTimeout(5, TimeUnit.MINUTES)
            .writeTimeout(5, TimeUnit.MINUTES)
        return builder.build()
    }

    @Singleton
    @Provides
    @Named("withoutAuth")
    fun provideOkHttpClientWithoutAuth(
        cache: Cache,
        @Named("logging") logInterceptor: Interceptor,
    ): OkHttpClient {
        // This matches the default client minus the request interceptor, and it shares the same
        // cache.
        val builder = OkHttpClient.Builder()
            .addInterceptor(logInterceptor)
            .addInterceptor(LocalSiteInterceptor())
            .cache(cache)
            .connectTimeout(5, TimeUnit.MINUTES)
            .readTimeout(5, TimeUnit.MINUTES)
            .writeTimeout(5, TimeUnit.MINUTES)
        return builder.build()
    }

    @Provides
    @Named("request")
    fun provideRequestInterceptor(application: Application): Interceptor {
        return RequestInterceptor(application)
    }

    @Singleton
    @Provides
    fun provideRetrofit(
        @Named("baseUrl") baseUrl: String,
        okHttpClient: OkHttpClient,
        json: JsonCodec,
    ): Retrofit {
        val contentType = "application/json".toMediaType()
        // The RxJava3 adapter lets interfaces such as ServiceEndpoint return Observable.
        // callbackExecutor sets the thread on which Call.enqueue callbacks run.
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(json.asConverterFactory(contentType))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .callbackExecutor(Executors.newSingleThreadExecutor())
            .build()
    }

    @Singleton
    @Provides
    @Named("withoutAdapter")
    fun provideRetrofitWithoutAdapter(
        @Named("baseUrl") baseUrl: String,
        okHttpClient: OkHttpClient,
        json: JsonCodec
    ): Retrofit {
        val contentType = "application/json".toMediaType()
        // This is identical to the default Retrofit but without a call adapter, so its interfaces
        // can only return Call or use suspend functions.
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(json.asConverterFactory(contentType))
            .callbackExecutor(Executors.newSingleThreadExecutor())
            .build()
    }

    @Provides
    fun provideEndpointService(retrofit: Retrofit): ServiceEndpoint {
        return retrofit.create(ServiceEndpoint::class.java)
    }

    @Provides
    fun provideWorldTimeApi(json: JsonCodec): Marker {
        val contentType = "application/json".toMediaType()
        // No client is set, so Retrofit creates its own OkHttpClient without this module's
        // interceptors, cache or timeouts.
        return Retrofit.Builder()
            .baseUrl("https://worldtimeapi.org/")
            .addConverterFactory(
                json.asConverterFactory(
                    contentType
                )
            )
            .callbackExecutor(Executors.newSingleThreadExecutor())
            .build()
            .create(Marker::class.java)
    }

    companion object
}
