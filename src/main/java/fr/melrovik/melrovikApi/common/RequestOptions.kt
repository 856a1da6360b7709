package fr.melrovik.melrovikApi.common

/**
 * Request Options used by the api engine
 */
interface RequestOptions {
    /**
     * Called inside the RequestOptions.() -> Unit lambda passed to ApiClient calls.
     */
    fun setTimeoutInMillis(timeoutInMillis: Long)
    fun setPromptLoginWhenRequired(promptLoginWhenRequired: Boolean)
    fun setCacheable(cacheable: Boolean)
}
