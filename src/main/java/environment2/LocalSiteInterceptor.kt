package environment2

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the requests to the insurer's web site (insurance.example, insurer.example: the documents
 * that the app names by their fixed address) to the backend replacement of LocalEnvironmentConfig,
 * under the same path; the app's other requests go as they are.
 */
class LocalSiteInterceptor(baseUrl: String = LocalEnvironmentConfig().getBaseUrl()) : Interceptor {

    private val backend = baseUrl.toHttpUrl()

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request.url.host !in SITE_HOSTS) return chain.proceed(request)
        val url = request.url.newBuilder().scheme(backend.scheme).host(backend.host).port(backend.port).build()
        return chain.proceed(request.newBuilder().url(url).build())
    }

    companion object {
        private val SITE_HOSTS = setOf("insurance.example", "insurer.example")
    }
}
