/*
 * Holds per-request options that callers change through the RequestOptions setters and that are
 * read back through plain getters. The transport seeds an instance from the client's options and
 * then copies the timeout, login flag and headers back.
 */
package app.network.client

import fr.melrovik.melrovikApi.common.RequestOptions
import io.ktor.http.HttpHeaders

data class MelrovikRequestOptions(
    private var timeoutInMillis: Long = 60_000L,
    private var promptLoginWhenRequired: Boolean = true,
    val defaultHeaders: Map<String, String> = mapOf(),
) : RequestOptions {
    /**
     * This is not a constructor parameter, so it starts true for each instance. It is left out of
     * equals, hashCode and copy.
     */
    private var cacheable: Boolean = true

    fun getTimeoutInMillis(): Long = timeoutInMillis

    fun getPromptLoginWhenRequired(): Boolean = promptLoginWhenRequired

    /** A request that is not cacheable asks the server again instead of the response cache. */
    fun getHeaders(): Map<String, String> =
        if (cacheable) defaultHeaders else defaultHeaders + (HttpHeaders.CacheControl to "no-cache")

    override fun setTimeoutInMillis(timeoutInMillis: Long) {
        this.timeoutInMillis = timeoutInMillis
    }

    override fun setPromptLoginWhenRequired(promptLoginWhenRequired: Boolean) {
        this.promptLoginWhenRequired = promptLoginWhenRequired
    }

    /**
     * For example, after setCacheable(false) with defaultHeaders {A=1}, getHeaders returns {A=1,
     * Cache-Control=no-cache}, and defaultHeaders itself stays unchanged.
     */
    override fun setCacheable(cacheable: Boolean) {
        this.cacheable = cacheable
    }
}
