package fr.melrovik.melrovikApi.common

/**
 * Request Options used by the api engine
 */
interface RequestOptions {
    /**
     * Called inside the RequestOptions.() -> Unit lambda passed to ApiClient calls.
     */
    fun setTimeoutMillis(timeoutMillis: Long)
    fun setFollowRedirects(followRedirects: Boolean)
}
