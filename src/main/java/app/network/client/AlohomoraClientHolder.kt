/*
 * Builds one Alohomora client from the environment's OpenID settings and a cache choice, then
 * builds the Melrovik API and the blog feed API on top of it. Properties initialize in declaration
 * order, so alohomoraConfig and httpTransport must stay above httpClient, and httpClient must stay
 * above transport and uploader.
 */
package app.network.client

import android.content.Context
import app.api.MelrovikApi
import app.helpers.userAgent
import app.network.blog.BlogRssFeedApi
import cache.CacheConfig
import auth.OAuthOpenIdConfig
import environment2.EnvironmentConfig
import featureflags.InMemoryCacheFlag
import featureflags.MemoConfig
import fr.melrovik.alohomora.ktor.client.core.Alohomora
import logging.LogLevel

/**
 * A single Alohomora client backs both the Melrovik API transport and the blog RSS feed API.
 */
class AlohomoraClientHolder(context: Context, environment: EnvironmentConfig, openTelemetry: TraceExporter?) {
    private val alohomoraConfig = OAuthOpenIdConfig.OpenIdConfigFactory.create(
        baseUrl = environment.audience,
        realmName = environment.realmName,
        clientId = environment.clientId,
        redirectUrl = environment.redirectUri,
    )
    /**
     * The cache flag is read once, while the holder is constructed. A later change to the flag
     * does not reach this client.
     */
    val httpTransport = if (InMemoryCacheFlag.isInMemoryCacheEnabled) {
        CacheConfig.Enabled
    } else {
        CacheConfig.Disabled
    }
    val httpClient = Alohomora(
        context = context,
        openIdConfig = alohomoraConfig,
        logLevel = LogLevel.NONE,
        cacheConfig = httpTransport,
        userAgent = context.userAgent(),
        openTelemetry = openTelemetry,
    )
    val transport = MelrovikApi(
        apiClient = MelrovikClientTransport(httpClient),
        baseUrl = environment.getBaseUrl(),
    )
    /**
     * Unlike transport, this takes its base URL from MemoConfig rather than the environment.
     */
    val uploader = BlogRssFeedApi(
        client = httpClient,
        baseUrl = MemoConfig.getBlogRssUrl(),
    )

    /**
     * These are data objects, so each failure kind is a single instance that can be matched with
     * is or with equality.
     */
    sealed class AlohomoraClientException : Exception() {
        data object DecodingFailure : AlohomoraClientException()

        data object NoUserKeyFailure : AlohomoraClientException()

        data object RequestPreparationFailure : AlohomoraClientException()
    }
}
